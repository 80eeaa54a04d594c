// Stand-in for androidx.navigation.NavDestination (renamed app.callbacks.Destination).
package app.callbacks;

public class Destination {
}
