// Stand-in for Google's reCAPTCHA client library (com.google.android.recaptcha): no reCAPTCHA
// service is reachable here, so the client hands out a token for each action at once,
// "token-<action>", which the stand-in server accepts as present.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> fetchTaskClient(Application application, String siteKey) {
        return Tasks.forResult(action -> Tasks.forResult("token-" + action.getAction()));
    }
}
