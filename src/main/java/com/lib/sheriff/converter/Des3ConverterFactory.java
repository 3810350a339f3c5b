/*
 * Retrofit converter factory that writes request bodies as JSON and parses responses with Gson,
 * running any non-JSON response text through AesDesUtil first. All converters it creates share one
 * Gson instance.
 */
package com.lib.sheriff.converter;

import com.google.gson.Gson;
import com.lib.sheriff.util.AesDesUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Bodies as JSON (Gson). Requests go out as plain JSON (EncryptInterceptor encodes them); a response
 * that is not plain JSON (not starting with "{") is AesDesUtil-encoded and decoded first.
 */
public class Des3ConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final Gson gson = new Gson();

    public static Des3ConverterFactory create() {
        return new Des3ConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            // body.string() reads the whole response into memory, and a body can be read only
            // once.
            String text = body.string();
            // Only the first character is checked, so a body that starts with whitespace or "[" is
            // treated as encoded.
            if (!text.startsWith("{")) {
                try {
                    text = AesDesUtil.decode(text);
                } catch (GeneralSecurityException | IllegalArgumentException e) {
                    // Wrapping the error as IOException lets Retrofit report it through onFailure,
                    // like a network error.
                    throw new IOException("undecodable response", e);
                }
            }
            return gson.fromJson(text, type);
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The declared type is passed so that generic fields are serialized by their declared
        // type.
        return value -> RequestBody.create(gson.toJson(value, type), JSON);
    }
}
