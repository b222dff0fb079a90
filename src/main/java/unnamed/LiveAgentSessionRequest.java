package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class LiveAgentSessionRequest implements LiveAgentRequest {
    @Override
    public String buildUrl(String liveAgentPod) {
        return String.format("https://%s/chat/rest/%s", Intrinsics.checkNotNull(liveAgentPod, "LiveAgent Pod must not be null"), "System/SessionId");
    }

    @Override
    public String accept(RequestVisitor visitor) {
        return visitor.visitSessionIdRequest(this);
    }

    @Override
    public HttpRequest buildRequest(String liveAgentPod, RequestVisitor visitor, int i) {
        // Makes a bodiless GET request with a JSON Accept header, API version 43, and the affinity
        // header set to the text null.
        return HttpRequests.newBuilder().url(buildUrl(liveAgentPod)).addHeader("Accept", "application/json; charset=utf-8").addHeader("x-liveagent-api-version", "43").addHeader("x-liveagent-affinity", "null").get().build();
    }
}
