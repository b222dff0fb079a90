// Stand-in for the AWS API Gateway client library's ApiRequest (not served here): the verb, path,
// headers, query parameters and body of one request, as ApiClientWrapper builds it.
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.http.HttpMethodName;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiRequest {
    private String path = "";
    private HttpMethodName httpMethod = HttpMethodName.GET;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private byte[] body;

    public ApiRequest withPath(String path) {
        this.path = path;
        return this;
    }

    public ApiRequest withHttpMethod(HttpMethodName httpMethod) {
        this.httpMethod = httpMethod;
        return this;
    }

    public ApiRequest withParameter(String name, String value) {
        parameters.put(name, value);
        return this;
    }

    public ApiRequest withBody(String body) {
        this.body = body == null ? null : body.getBytes(StandardCharsets.UTF_8);
        return this;
    }

    public ApiRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public String getPath() {
        return path;
    }

    public HttpMethodName getHttpMethod() {
        return httpMethod;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public byte[] getBody() {
        return body;
    }

    @Override
    public String toString() {
        return httpMethod + " " + path + (body == null ? "" : " " + new String(body, StandardCharsets.UTF_8));
    }
}
