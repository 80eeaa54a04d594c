package app.remote.model;

// Serializer behind SerializerProvider; its model is not named anywhere, so it hands on to the wrapper's plugin serializer.
public final class ModelSerializer {
    public static final S3.a_2 INSTANCE = new W3.r0_2(SubsonicResponseWrapper.Companion.serializer());
}
