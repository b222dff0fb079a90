/*
 * Loads a classpath resource through this class's own class loader and returns its whole text with
 * every line break removed. The single instance is INSTANCE, and the private constructor blocks
 * any other. readFileWithoutNewLineFromResources opens the stream through the private helper. When
 * the helper returns null, the method throws an IOException naming the resource.
 */
package com.mobile.a407.selfserviceandroid.test;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

@StabilityInferred(parameters = 1)
public final class FileUtil {
    public static final int $stable = 0;
    @org.jetbrains.annotations.NotNull()
    public static final com.mobile.a407.selfserviceandroid.test.FileUtil INSTANCE = new FileUtil();
    
    private FileUtil() {
        super();
    }
    
    /**
     * Returns null in two cases: when the class has no class loader (a bootstrap class), and when
     * no resource has that name. The caller turns both into the same IOException.
     */
    private final java.io.InputStream getInputStreamFromResource(java.lang.String resourceName) {
        ClassLoader classLoader = FileUtil.class.getClassLoader();
        return classLoader != null ? classLoader.getResourceAsStream(resourceName) : null;
    }
    
    /**
     * Reads a resource file and returns its lines joined without line separators.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String readFileWithoutNewLineFromResources(@org.jetbrains.annotations.NotNull()
    java.lang.String fileName) throws java.io.IOException {
        InputStream stream = null;
        String content;
        try {
            stream = getInputStreamFromResource(fileName);
            if (stream == null) {
                throw new IOException("Resource not found: " + fileName);
            }
            StringBuilder builder = new StringBuilder();
            // InputStreamReader is built without a charset, so bytes are decoded with the platform
            // default charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            // readLine drops "\n", "\r" and "\r\n" alike. So "a\nb\r\nc\n" becomes "abc", and an
            // empty resource gives "".
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                builder.append(line);
            }
            content = builder.toString();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        return content;
    }
}
