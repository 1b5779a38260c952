// Stand-in for the Pangle SDK's own dimen resource ids, which the SDK's component R classes read:
// plain holders with just those fields.
package c.c;

public final class c_2 {
    public static final int a = 0x7f030000, b = 0x7f030001, c = 0x7f030002, d = 0x7f030003;
}
