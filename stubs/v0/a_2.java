// Stand-in for Media3 AnalyticsListener.EventTime (renamed v0.a_2).
package v0;

public class a_2 {
}
