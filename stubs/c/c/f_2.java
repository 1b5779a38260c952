// Stand-in for the Pangle SDK's own integer resource ids, which the SDK's component R classes read:
// plain holders with just those fields.
package c.c;

public final class f_2 {
    public static final int a = 0x7f060000;
}
