// Stand-in for androidx.navigation.NavController under its renamed name C1.H_2 (the full class is androidx.navigation.NavController).
package C1;

public abstract class H_2 {
}
