// Stand-in for the type of Json.a (renamed N1.e_2); nothing reads its members.
package N1;

public interface e_2 {
}
