// Stand-in for Media3 BasePlayer (renamed n0.J_2).
package n0;

public interface J_2 extends X_2 {
}
