package com.mobile.a407.selfserviceandroid.auth.external.auth0;

import com.auth0.android.result.Credentials;

import com.auth0.android.Auth0;
import kotlin.coroutines.Continuation;
import com.auth0.android.authentication.storage.CredentialsManager;
public interface Auth0ConfigProvider {
    Auth0 getAccount();
    void setAudience(String audience);
    String getScheme();
    void setScheme(String scheme);
    String getScope();
    void setScope(String scope);
    Object getUserCredentials(Continuation<? super Credentials> $completion);
    String getAudience();
    CredentialsManager getCredentialsManager();
}
