/*
 * Checks whether live chat agents can be reached and opens a chat session pre-filled from the
 * signed-in user's profile. checkAvailability runs a check built from the shared default config
 * and sends the reported status to one of two caller callbacks. startChat builds a per-chat config
 * on top of that same default config, adds pre-chat fields and linked case and contact records,
 * and then opens the chat UI for the given activity once the client is delivered. The default
 * config is built once when the class loads. Nothing in the class requires checkAvailability to
 * run before startChat.
 */
package com.mobile.a407.selfserviceandroid.livechat;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.user_profile.UserProfileManager;

import unnamed.ar0;
import kotlin.jvm.functions.Function0;
import unnamed.fd;
import unnamed.hd;
import unnamed.i7;
import unnamed.kd;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ld;
import kotlin.text.StringsKt;
import unnamed.n5;
import unnamed.ne;
import unnamed.oe;
import unnamed.pe;
import unnamed.qe;
import kotlin.jvm.functions.Function2;
@StabilityInferred(parameters = 0
)
public final class LiveChatManager {
   /**
    * Default connection settings, built once in the static block from four strings; both public
    * methods start from this value.
    */
   private static final fd config;
   /**
    * Single shared instance; the private constructor prevents others.
    */
   public static final LiveChatManager INSTANCE = new LiveChatManager();
   public static final int $stable;

   private LiveChatManager() {
   }

   /**
    * Both callbacks must be non-null, and each delivered result triggers exactly one of them.
    */
   public final void checkAvailability(final Function0<Unit> onSuccess, final Function0<Unit> onFailure) {
      Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
      Intrinsics.checkNotNullParameter(onFailure, "onFailure");
      n5 availabilityTask = hd.c(config, false).check();
      Function2 onAvailability = new Function2() {
         @Override
         public Object invoke(Object task, Object result) {
            this.invoke((n5)task, (i7)result);
            return Unit.INSTANCE;
         }

         // Only the result is null-checked; the task argument is ignored.
         public final void invoke(n5 task, i7 result) {
            Intrinsics.checkNotNullParameter(result, "result");
            i7.a status = result.getStatus();
            switch(status) {
            case AgentsAvailable:
               onSuccess.invoke();
               break;
            // NoAgentsAvailable and any other status both go to onFailure, so only AgentsAvailable
            // counts as success.
            case NoAgentsAvailable:
               onFailure.invoke();
               break;
            default:
               onFailure.invoke();
            }

         }
      };
      // The raw two-argument invoke casts its arguments to n5 and i7 before forwarding, so values
      // of other types would throw ClassCastException.
      availabilityTask.i(onAvailability::invoke);
   }

   /**
    * The profile values are read from UserProfileManager each time this runs, so the chat uses the
    * profile as it stands at that moment.
    */
   public final void startChat(final Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Pre-chat fields filled from the signed-in user's profile
      qe firstNameField = new qe("First Name", UserProfileManager.INSTANCE.getFirstName(), true, "First_Name__c");
      qe lastNameField = new qe("Last Name", UserProfileManager.INSTANCE.getLastName(), true, "Last_Name__c");
      qe emailField = new qe("Email", UserProfileManager.INSTANCE.getEmail(), true, "Email__c");
      // Phone number without the leading "+"
      qe mobileField = new qe("Mobile", StringsKt.replace(UserProfileManager.INSTANCE.getPhoneNumber(), "+", "", false), true, "Phone__c");
      qe fromChatField = new qe("FromChat", true, true);
      qe contactMethodField = new qe("Contact Method", "Chat - Mobile App", true);
      qe recordTypeField = new qe("Case Record Type", "0120A0000004PUSQA2", false);
      qe authenticatedField = new qe("User is Authenticated?", "true", false, "User_is_Authenticated__c");
      // Case record, linked through its "CaseId" field
      kd caseEntity = new kd.a().j("CaseId").k(true).g(new ld.a().h(false).i(false).g(true).f("Origin", contactMethodField)).g(new ld.a().g(true).f("RecordTypeId", recordTypeField)).h("Case");
      // Contact record, linked through its "ContactId" field and referenced from the case
      kd contactEntity = new kd.a().j("ContactId").i(caseEntity, "ContactId").k(true).g(new ld.a().f("FromChat__c", fromChatField)).g(new ld.a().g(true).h(true).i(true).f("LastName", lastNameField)).g(new ld.a().g(true).h(true).i(true).f("FirstName", firstNameField)).g(new ld.a().g(true).h(true).i(true).f("Email", emailField)).g(new ld.a().f("MobilePhone", mobileField)).h("Contact");
      // The per-chat config copies the shared config, adds the user's full name, all eight
      // pre-chat fields and both records, with the contact passed before the case.
      fd chatConfig = new fd.b(config).d(UserProfileManager.INSTANCE.getFullName()).c(firstNameField, lastNameField, emailField, mobileField, contactMethodField, fromChatField, recordTypeField, authenticatedField).b(contactEntity, caseEntity).a();
      pe uiConfig = new pe.b().r(chatConfig).s(false).t(true).p(true).u(ar0.None).q();
      n5 chatTask = ne.a(uiConfig).b(activity);
      Function2 onClientReady = new Function2() {
         @Override
         public Object invoke(Object task, Object chatUIClient) {
            this.invoke((n5)task, (oe)chatUIClient);
            return Unit.INSTANCE;
         }

         public final void invoke(n5 task, oe chatUIClient) {
            Intrinsics.checkNotNullParameter(chatUIClient, "chatUIClient");
            chatUIClient.a(activity);
         }
      };
      // The callback keeps the activity given to startChat and passes that same activity to
      // chatUIClient.a.
      chatTask.i(onClientReady::invoke);
   }

   static {
      // checkNotNullExpressionValue throws if the builder returns null, so a failure here shows up
      // as an ExceptionInInitializerError on first use of the class.
      fd defaultConfig = new fd.b("ORG_ID_PLACEHOLDER", "DEPLOYMENT_ID_PLACEHOLDER", "BUTTON_ID_PLACEHOLDER", "d.la1-c1-yul.salesforceliveagent.com/chat").a();
      Intrinsics.checkNotNullExpressionValue(defaultConfig, "build(...)");
      config = defaultConfig;
      $stable = 8;
   }
}
