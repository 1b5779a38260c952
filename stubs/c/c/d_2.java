// Stand-in for the Pangle SDK's own drawable resource ids, which the SDK's component R classes read:
// plain holders with just those fields.
package c.c;

public final class d_2 {
    public static final int a = 0x7f040000, b = 0x7f040001, c = 0x7f040002, d = 0x7f040003, e = 0x7f040004,
            f = 0x7f040005, g = 0x7f040006, h = 0x7f040007, i = 0x7f040008, j = 0x7f040009, k = 0x7f04000a,
            l = 0x7f04000b, m = 0x7f04000c, n = 0x7f04000d, o = 0x7f04000e, p = 0x7f04000f, q = 0x7f040010,
            r = 0x7f040011, s = 0x7f040012, t = 0x7f040013, u = 0x7f040014, v = 0x7f040015, w = 0x7f040016,
            x = 0x7f040017, y = 0x7f040018, z = 0x7f040019, A = 0x7f04001a, B = 0x7f04001b, C = 0x7f04001c,
            D = 0x7f04001d, E = 0x7f04001e, F = 0x7f04001f, G = 0x7f040020, H = 0x7f040021, I = 0x7f040022,
            J = 0x7f040023, K = 0x7f040024, L = 0x7f040025, M = 0x7f040026, N = 0x7f040027, O = 0x7f040028,
            P = 0x7f040029, Q = 0x7f04002a, R = 0x7f04002b, S = 0x7f04002c, T = 0x7f04002d, U = 0x7f04002e,
            V = 0x7f04002f, W = 0x7f040030, X = 0x7f040031, Y = 0x7f040032, Z = 0x7f040033, a0 = 0x7f040034,
            b0 = 0x7f040035, c0 = 0x7f040036, d0 = 0x7f040037, e0 = 0x7f040038, f0 = 0x7f040039,
            g0 = 0x7f04003a, h0 = 0x7f04003b, i0 = 0x7f04003c, j0 = 0x7f04003d, k0 = 0x7f04003e,
            l0 = 0x7f04003f, m0 = 0x7f040040, n0 = 0x7f040041, o0 = 0x7f040042, p0 = 0x7f040043,
            q0 = 0x7f040044, r0 = 0x7f040045, s0 = 0x7f040046, t0 = 0x7f040047, u0 = 0x7f040048,
            v0 = 0x7f040049, w0 = 0x7f04004a, x0 = 0x7f04004b, y0 = 0x7f04004c, z0 = 0x7f04004d,
            A0 = 0x7f04004e, B0 = 0x7f04004f, C0 = 0x7f040050, D0 = 0x7f040051, E0 = 0x7f040052,
            F0 = 0x7f040053, G0 = 0x7f040054, H0 = 0x7f040055, I0 = 0x7f040056, J0 = 0x7f040057,
            K0 = 0x7f040058, L0 = 0x7f040059, M0 = 0x7f04005a, N0 = 0x7f04005b, O0 = 0x7f04005c,
            P0 = 0x7f04005d, Q0 = 0x7f04005e, R0 = 0x7f04005f, S0 = 0x7f040060, T0 = 0x7f040061,
            U0 = 0x7f040062, V0 = 0x7f040063, W0 = 0x7f040064, X0 = 0x7f040065, Y0 = 0x7f040066,
            Z0 = 0x7f040067, a1 = 0x7f040068, b1 = 0x7f040069, c1 = 0x7f04006a, d1 = 0x7f04006b,
            e1 = 0x7f04006c, f1 = 0x7f04006d, g1 = 0x7f04006e, h1 = 0x7f04006f, i1 = 0x7f040070,
            j1 = 0x7f040071, k1 = 0x7f040072, l1 = 0x7f040073, m1 = 0x7f040074, n1 = 0x7f040075,
            o1 = 0x7f040076;
}
