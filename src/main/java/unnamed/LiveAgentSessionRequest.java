package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class LiveAgentSessionRequest implements LiveAgentRequest {
    @Override
    public String buildUrl(String str) {
        return String.format("https://%s/chat/rest/%s", Intrinsics.checkNotNull(str, "LiveAgent Pod must not be null"), "System/SessionId");
    }

    @Override
    public String accept(RequestVisitor visitor) {
        return visitor.visitSessionIdRequest(this);
    }

    @Override
    public HttpRequest buildRequest(String str, RequestVisitor visitor, int i) {
        return HttpRequests.newBuilder().url(buildUrl(str)).addHeader("Accept", "application/json; charset=utf-8").addHeader("x-liveagent-api-version", "43").addHeader("x-liveagent-affinity", "null").get().build();
    }
}
