package com.mobile.a407.selfserviceandroid.auth.external.auth0;

import com.auth0.android.result.Credentials;

import unnamed.Auth0Account;
import unnamed.Continuation;
import unnamed.CredentialsManager;

public interface Auth0ConfigProvider {
    Auth0Account getAccount();
    void setAudience(String audience);
    String getScheme();
    void setScheme(String scheme);
    String getScope();
    void setScope(String scope);
    Object getUserCredentials(Continuation<? super Credentials> $completion);
    String getAudience();
    CredentialsManager getCredentialsManager();
}
