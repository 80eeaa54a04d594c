// Stand-in for androidx.media3.session.CommandButton: a button of the session's custom layout; sessionCommand is its SessionCommand's customAction.
package androidx.media3.session;

public final class CommandButton {
    public final String sessionCommand;
    public final CharSequence displayName;

    public CommandButton(String sessionCommand, CharSequence displayName) {
        this.sessionCommand = sessionCommand;
        this.displayName = displayName;
    }
}
