// Stand-in for Media3 MediaPeriod (renamed source.PreparedSource).
package source;

public interface PreparedSource {
}
