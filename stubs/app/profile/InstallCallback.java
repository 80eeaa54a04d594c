// Stand-in for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback (renamed app.profile.InstallCallback).
package app.profile;

import java.io.Serializable;

public interface InstallCallback {
    void onDiagnostic();

    void onResult(int code, Serializable data);
}
