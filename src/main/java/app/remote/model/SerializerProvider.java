/*
 * Returns ModelSerializer.INSTANCE, the same static field, on every call.
 */
package app.remote.model;

public final class SerializerProvider {

    public final S3.a_2 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
