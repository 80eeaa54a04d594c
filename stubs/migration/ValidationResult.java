// Stand-in for androidx.room.RoomOpenHelper.ValidationResult (argument order as the delegate calls it).
package migration;

public final class ValidationResult {
    public final String expectedFoundMsg;
    public final boolean isValid;

    public ValidationResult(String expectedFoundMsg, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.isValid = isValid;
    }
}
