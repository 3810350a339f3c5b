// Stand-in for the AppLog SDK's obfuscated URI-config holder (not served here): `a` is the default reporting config.
package d.j.b.x;

public final class e_2 {
    public static final e_2 a = new e_2();

    private e_2() {
    }
}
