// Stand-in for kotlinx.serialization.UnknownFieldException / SerializationException (renamed S3.k).
package S3;

import kotlinx.serialization.SerializationException;

public class k extends SerializationException {
    public k(int index) {
        super("An unknown field for index " + index);
    }

    public k(String message) {
        super(message);
    }
}
