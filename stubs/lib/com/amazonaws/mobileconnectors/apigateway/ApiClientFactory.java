// Stand-in for the AWS API Gateway client library's ApiClientFactory (not served here): builds a
// client for an @Service interface whose execute(ApiRequest) sends the request over OkHttp to the
// endpoint and hands back status, headers and body. The app calls only execute.
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiClientFactory {
    private String endpoint;
    private ClientConfiguration clientConfiguration = new ClientConfiguration();

    public ApiClientFactory endpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public ApiClientFactory clientConfiguration(ClientConfiguration clientConfiguration) {
        this.clientConfiguration = clientConfiguration;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T build(Class<T> apiClass) {
        Service service = apiClass.getAnnotation(Service.class);
        String base = endpoint != null ? endpoint : service != null ? service.endpoint() : "";
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(clientConfiguration.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(clientConfiguration.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .build();
        return (T) Proxy.newProxyInstance(apiClass.getClassLoader(), new Class<?>[]{apiClass}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return "toString".equals(method.getName()) ? apiClass.getName() + " client for " + base
                        : "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : proxy == args[0];
            }
            if ("execute".equals(method.getName()) && args != null && args.length == 1 && args[0] instanceof ApiRequest) {
                return execute(client, base, (ApiRequest) args[0]);
            }
            // In this stub, any interface method other than execute(ApiRequest) throws. The
            // library's client handler also serves the generated methods annotated with
            // @Operation.
            throw new UnsupportedOperationException(method.getName() + ": only execute(ApiRequest) is served");
        });
    }

    private static ApiResponse execute(OkHttpClient client, String base, ApiRequest request) throws IOException {
        StringBuilder url = new StringBuilder(base).append(request.getPath());
        char sep = request.getPath().contains("?") ? '&' : '?';
        for (Map.Entry<String, String> p : request.getParameters().entrySet()) {
            url.append(sep).append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
            sep = '&';
        }
        Request.Builder builder = new Request.Builder().url(url.toString());
        String contentType = "application/json";
        for (Map.Entry<String, String> h : request.getHeaders().entrySet()) {
            if ("Content-Type".equalsIgnoreCase(h.getKey())) {
                contentType = h.getValue();
            } else if (!"Content-Length".equalsIgnoreCase(h.getKey()) && !"accept-encoding".equalsIgnoreCase(h.getKey())) {
                builder.header(h.getKey(), h.getValue());
            }
        }
        String verb = request.getHttpMethod().name();
        byte[] body = request.getBody();
        if (body == null && ("POST".equals(verb) || "PUT".equals(verb) || "PATCH".equals(verb))) {
            body = new byte[0];
        }
        builder.method(verb, body == null ? null : RequestBody.create(body, MediaType.parse(contentType)));
        try (Response response = client.newCall(builder.build()).execute()) {
            Map<String, String> headers = new LinkedHashMap<>();
            for (String name : response.headers().names()) {
                headers.put(name, response.header(name));
            }
            ResponseBody responseBody = response.body();
            byte[] content = responseBody == null ? null : responseBody.bytes();
            return new ApiResponse(response.code(), response.message(), headers, content);
        }
    }
}
