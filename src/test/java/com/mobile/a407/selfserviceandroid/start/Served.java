package com.mobile.a407.selfserviceandroid.start;

import com.mobile.a407.selfserviceandroid.BuildConfig;

import java.net.URI;

import standin.StandInServer;

/** The stand-in server on the app's own port (BuildConfig.SERVER_URL), started for one test. */
public final class Served {
    private Served() {
    }

    public static StandInServer start() throws Exception {
        return start(new StandInServer());
    }

    public static StandInServer start(StandInServer server) throws Exception {
        server.start(URI.create(BuildConfig.SERVER_URL).getPort());
        return server;
    }
}
