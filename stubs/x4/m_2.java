// Stand-in for an okio internal class that its one caller only casts to (renamed x4.m_2).
package x4;

public class m_2 {
}
