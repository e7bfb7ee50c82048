// Stand-in for the ad data model (an ad service, not rebuilt): one served ad item. Each getter
// returns what its public field was given.
package com.opos.mobad.model.data;

import java.util.List;

public class AdItemData {
    public String b;
    public String c;
    public String f;
    public String g;
    public String h;
    public List<MaterialData> i;
    public String j;
    public boolean k;
    public boolean l;
    public int m;
    public int n;
    public ActivatingData o;
    public boolean p;
    public boolean q;
    public AppPrivacyData r;
    public CustomInfoData s;
    public int t;
    public String u;
    public String C;
    public String E;
    public int F;
    public int G;
    public int H;
    public int I;
    public int N;
    public int O;
    public String Q;
    public int V;
    public String Z;
    public long aa;
    public int D;
    public boolean ac;

    public String b() {
        return b;
    }

    public String c() {
        return c;
    }

    public String f() {
        return f;
    }

    public String g() {
        return g;
    }

    public String h() {
        return h;
    }

    public List<MaterialData> i() {
        return i;
    }

    public String j() {
        return j;
    }

    public boolean k() {
        return k;
    }

    public boolean l() {
        return l;
    }

    public int m() {
        return m;
    }

    public int n() {
        return n;
    }

    public ActivatingData o() {
        return o;
    }

    public boolean p() {
        return p;
    }

    public boolean q() {
        return q;
    }

    public AppPrivacyData r() {
        return r;
    }

    public CustomInfoData s() {
        return s;
    }

    public int t() {
        return t;
    }

    public String u() {
        return u;
    }

    public String C() {
        return C;
    }

    public String E() {
        return E;
    }

    public int F() {
        return F;
    }

    public int G() {
        return G;
    }

    public int H() {
        return H;
    }

    public int I() {
        return I;
    }

    public int N() {
        return N;
    }

    public int O() {
        return O;
    }

    public String Q() {
        return Q;
    }

    public int V() {
        return V;
    }

    public String Z() {
        return Z;
    }

    public long aa() {
        return aa;
    }

    public int D() {
        return D;
    }

    public boolean ac() {
        return ac;
    }
}
