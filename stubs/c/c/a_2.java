// Stand-in for the Pangle SDK's own anim resource ids, which the SDK's component R classes read:
// plain holders with just those fields.
package c.c;

public final class a_2 {
    public static final int a = 0x7f010000, b = 0x7f010001;
}
