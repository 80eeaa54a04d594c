// Stand-in for Media3 FormatHolder (renamed app.format.FormatHolder).
package app.format;

public class FormatHolder {
}
