package calrarel;

import com.jalrolix.mchat.main.ac;
import com.jalrolix.mchat.main.bf;
import com.jalrolix.mchat.main.bi;
import com.jalrolix.mchat.main.bj;
import com.jalrolix.mchat.main.bl;
import com.jalrolix.mchat.main.br;
import com.jalrolix.mchat.main.bt;
import com.jalrolix.mchat.main.bz;
import com.jalrolix.mchat.main.cf;
import com.jalrolix.mchat.main.cg;
import com.jalrolix.mchat.main.cl;
import com.jalrolix.mchat.main.ct;
import com.jalrolix.mchat.main.cu;
import com.jalrolix.mchat.main.d;
import com.jalrolix.mchat.main.di;
import com.jalrolix.mchat.main.dk;
import com.jalrolix.mchat.main.dm;
import com.jalrolix.mchat.main.h;
import com.jalrolix.mchat.main.mChatMIDlet;
import com.jalrolix.mchat.main.p;
import com.jalrolix.mchat.main.q;
import com.jalrolix.mchat.main.u;

import unnamed.Browser;
import unnamed.Code;
import unnamed.a;
import unnamed.aa;
import unnamed.ab;
import unnamed.ad;
import unnamed.ae;
import unnamed.af;
import unnamed.ah;
import unnamed.ai;
import unnamed.aj;
import unnamed.ak;
import unnamed.al;
import unnamed.am;
import unnamed.an;
import unnamed.ao;
import unnamed.ap;
import unnamed.ar;
import unnamed.at;
import unnamed.au;
import unnamed.b;
import unnamed.ba;
import unnamed.bb;
import unnamed.bc;
import unnamed.bd;
import unnamed.be;
import unnamed.bg;
import unnamed.bh;
import unnamed.bh$1;
import unnamed.bh$2;
import unnamed.c;
import unnamed.e;
import unnamed.f;
import unnamed.g;
import unnamed.i;
import unnamed.j;
import unnamed.k;
import unnamed.l;
import unnamed.m;
import unnamed.o;
import unnamed.r;
import unnamed.s;
import unnamed.t;
import unnamed.v;
import unnamed.w;
import unnamed.x;

// Dispatches static re-initialisation and cleanup to classes identified by their runtime names.
public abstract class ClassManager
{

    /**
     * Runs the staticClinitSuperClone routine of the one class whose runtime name equals
     * className. The key is that runtime name, not the Java type written in the call. Bare names
     * such as "h", "p", "bf" and "bi" reach types in the unnamed package. The same letters with
     * the package prefix reach the types of that package. "bj" and "bk" reach bh$1 and bh$2. So
     * two classes may share a short name and still get separate entries. The two chains here and
     * in cleanClass list the same names in the same order. Keep them in step, so that every class
     * that can be reinitialised through this dispatcher can also be cleaned through it.
     */
    public static void reinitClass(String className)
    {
        // Matching is exact and case-sensitive. Only the first equal name runs, since each test
        // sits in the else of the one before. A name that matches nothing falls through with no
        // call and no error, so a misspelt name is silently ignored. A null className throws
        // NullPointerException at this first equals call. The names are compared in order, so
        // entries near the end cost a comparison against every earlier name.
        if(className.equals("a"))
            a.staticClinitSuperClone();
        else
        if(className.equals("aa"))
            aa.staticClinitSuperClone();
        else
        if(className.equals("ab"))
            ab.staticClinitSuperClone();
        else
        if(className.equals("ad"))
            ad.staticClinitSuperClone();
        else
        if(className.equals("ae"))
            ae.staticClinitSuperClone();
        else
        if(className.equals("af"))
            af.staticClinitSuperClone();
        else
        if(className.equals("ah"))
            ah.staticClinitSuperClone();
        else
        if(className.equals("ai"))
            ai.staticClinitSuperClone();
        else
        if(className.equals("aj"))
            aj.staticClinitSuperClone();
        else
        if(className.equals("ak"))
            ak.staticClinitSuperClone();
        else
        if(className.equals("al"))
            al.staticClinitSuperClone();
        else
        if(className.equals("am"))
            am.staticClinitSuperClone();
        else
        if(className.equals("an"))
            an.staticClinitSuperClone();
        else
        if(className.equals("ao"))
            ao.staticClinitSuperClone();
        else
        if(className.equals("ap"))
            ap.staticClinitSuperClone();
        else
        if(className.equals("ar"))
            ar.staticClinitSuperClone();
        else
        if(className.equals("at"))
            at.staticClinitSuperClone();
        else
        if(className.equals("au"))
            au.staticClinitSuperClone();
        else
        if(className.equals("b"))
            b.staticClinitSuperClone();
        else
        if(className.equals("c"))
            c.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.aa"))
            com.jalrolix.mchat.main.aa.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.ab"))
            com.jalrolix.mchat.main.ab.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.ac"))
            ac.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.ar"))
            com.jalrolix.mchat.main.ar.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.at"))
            com.jalrolix.mchat.main.at.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.bf"))
            bf.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.bi"))
            bi.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.bj"))
            bj.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.bl"))
            bl.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.br"))
            br.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.bt"))
            bt.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.bz"))
            bz.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.c"))
            com.jalrolix.mchat.main.c.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.cf"))
            cf.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.cg"))
            cg.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.cl"))
            cl.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.ct"))
            ct.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.cu"))
            cu.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.d"))
            d.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.di"))
            di.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.dk"))
            dk.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.dm"))
            dm.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.h"))
            h.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.mChatMIDlet"))
            mChatMIDlet.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.p"))
            p.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.q"))
            q.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.u"))
            u.staticClinitSuperClone();
        else
        if(className.equals("e"))
            e.staticClinitSuperClone();
        else
        if(className.equals("f"))
            f.staticClinitSuperClone();
        else
        if(className.equals("g"))
            g.staticClinitSuperClone();
        else
        if(className.equals("h"))
            unnamed.h.staticClinitSuperClone();
        else
        if(className.equals("i"))
            i.staticClinitSuperClone();
        else
        if(className.equals("j"))
            j.staticClinitSuperClone();
        else
        if(className.equals("k"))
            k.staticClinitSuperClone();
        else
        if(className.equals("l"))
            l.staticClinitSuperClone();
        else
        if(className.equals("m"))
            m.staticClinitSuperClone();
        else
        if(className.equals("o"))
            o.staticClinitSuperClone();
        else
        if(className.equals("p"))
            unnamed.p.staticClinitSuperClone();
        else
        if(className.equals("r"))
            r.staticClinitSuperClone();
        else
        if(className.equals("s"))
            s.staticClinitSuperClone();
        else
        if(className.equals("t"))
            t.staticClinitSuperClone();
        else
        if(className.equals("v"))
            v.staticClinitSuperClone();
        else
        if(className.equals("w"))
            w.staticClinitSuperClone();
        else
        if(className.equals("x"))
            x.staticClinitSuperClone();
        else
        if(className.equals("ba"))
            ba.staticClinitSuperClone();
        else
        if(className.equals("Browser"))
            Browser.staticClinitSuperClone();
        else
        if(className.equals("bb"))
            bb.staticClinitSuperClone();
        else
        if(className.equals("Code"))
            Code.staticClinitSuperClone();
        else
        if(className.equals("bc"))
            bc.staticClinitSuperClone();
        else
        if(className.equals("bd"))
            bd.staticClinitSuperClone();
        else
        if(className.equals("be"))
            be.staticClinitSuperClone();
        else
        if(className.equals("bf"))
            unnamed.bf.staticClinitSuperClone();
        else
        if(className.equals("bg"))
            bg.staticClinitSuperClone();
        else
        if(className.equals("bh"))
            bh.staticClinitSuperClone();
        else
        if(className.equals("bi"))
            unnamed.bi.staticClinitSuperClone();
        else
        if(className.equals("bj"))
            bh$1.staticClinitSuperClone();
        else
        if(className.equals("bk"))
            bh$2.staticClinitSuperClone();
    }

    /**
     * Runs the staticSuperCleaningRoutine of the class whose runtime name equals className. It
     * uses the same name-to-class mapping as reinitClass. A class listed only in that method could
     * be reinitialised but never cleaned here. Both packages hold classes named aa, ab, ar, at, c,
     * h, p, bf and bi. Only one of each pair is imported, so the bare identifier always means the
     * imported type and the other must be written with its package prefix. Dropping a prefix still
     * compiles but routes the name to the other package's class.
     */
    public static void cleanClass(String className)
    {
        // Same matching rules as in reinitClass: exact, case-sensitive, first match only, no
        // action for an unknown name, and NullPointerException for a null name.
        if(className.equals("a"))
            a.staticSuperCleaningRoutine();
        else
        if(className.equals("aa"))
            aa.staticSuperCleaningRoutine();
        else
        if(className.equals("ab"))
            ab.staticSuperCleaningRoutine();
        else
        if(className.equals("ad"))
            ad.staticSuperCleaningRoutine();
        else
        if(className.equals("ae"))
            ae.staticSuperCleaningRoutine();
        else
        if(className.equals("af"))
            af.staticSuperCleaningRoutine();
        else
        if(className.equals("ah"))
            ah.staticSuperCleaningRoutine();
        else
        if(className.equals("ai"))
            ai.staticSuperCleaningRoutine();
        else
        if(className.equals("aj"))
            aj.staticSuperCleaningRoutine();
        else
        if(className.equals("ak"))
            ak.staticSuperCleaningRoutine();
        else
        if(className.equals("al"))
            al.staticSuperCleaningRoutine();
        else
        if(className.equals("am"))
            am.staticSuperCleaningRoutine();
        else
        if(className.equals("an"))
            an.staticSuperCleaningRoutine();
        else
        if(className.equals("ao"))
            ao.staticSuperCleaningRoutine();
        else
        if(className.equals("ap"))
            ap.staticSuperCleaningRoutine();
        else
        if(className.equals("ar"))
            ar.staticSuperCleaningRoutine();
        else
        if(className.equals("at"))
            at.staticSuperCleaningRoutine();
        else
        if(className.equals("au"))
            au.staticSuperCleaningRoutine();
        else
        if(className.equals("b"))
            b.staticSuperCleaningRoutine();
        else
        if(className.equals("c"))
            c.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.aa"))
            com.jalrolix.mchat.main.aa.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.ab"))
            com.jalrolix.mchat.main.ab.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.ac"))
            ac.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.ar"))
            com.jalrolix.mchat.main.ar.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.at"))
            com.jalrolix.mchat.main.at.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.bf"))
            bf.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.bi"))
            bi.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.bj"))
            bj.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.bl"))
            bl.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.br"))
            br.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.bt"))
            bt.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.bz"))
            bz.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.c"))
            com.jalrolix.mchat.main.c.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.cf"))
            cf.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.cg"))
            cg.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.cl"))
            cl.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.ct"))
            ct.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.cu"))
            cu.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.d"))
            d.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.di"))
            di.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.dk"))
            dk.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.dm"))
            dm.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.h"))
            h.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.mChatMIDlet"))
            mChatMIDlet.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.p"))
            p.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.q"))
            q.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.u"))
            u.staticSuperCleaningRoutine();
        else
        if(className.equals("e"))
            e.staticSuperCleaningRoutine();
        else
        if(className.equals("f"))
            f.staticSuperCleaningRoutine();
        else
        if(className.equals("g"))
            g.staticSuperCleaningRoutine();
        else
        if(className.equals("h"))
            unnamed.h.staticSuperCleaningRoutine();
        else
        if(className.equals("i"))
            i.staticSuperCleaningRoutine();
        else
        if(className.equals("j"))
            j.staticSuperCleaningRoutine();
        else
        if(className.equals("k"))
            k.staticSuperCleaningRoutine();
        else
        if(className.equals("l"))
            l.staticSuperCleaningRoutine();
        else
        if(className.equals("m"))
            m.staticSuperCleaningRoutine();
        else
        if(className.equals("o"))
            o.staticSuperCleaningRoutine();
        else
        if(className.equals("p"))
            unnamed.p.staticSuperCleaningRoutine();
        else
        if(className.equals("r"))
            r.staticSuperCleaningRoutine();
        else
        if(className.equals("s"))
            s.staticSuperCleaningRoutine();
        else
        if(className.equals("t"))
            t.staticSuperCleaningRoutine();
        else
        if(className.equals("v"))
            v.staticSuperCleaningRoutine();
        else
        if(className.equals("w"))
            w.staticSuperCleaningRoutine();
        else
        if(className.equals("x"))
            x.staticSuperCleaningRoutine();
        else
        if(className.equals("ba"))
            ba.staticSuperCleaningRoutine();
        else
        if(className.equals("Browser"))
            Browser.staticSuperCleaningRoutine();
        else
        if(className.equals("bb"))
            bb.staticSuperCleaningRoutine();
        else
        if(className.equals("Code"))
            Code.staticSuperCleaningRoutine();
        else
        if(className.equals("bc"))
            bc.staticSuperCleaningRoutine();
        else
        if(className.equals("bd"))
            bd.staticSuperCleaningRoutine();
        else
        if(className.equals("be"))
            be.staticSuperCleaningRoutine();
        else
        if(className.equals("bf"))
            unnamed.bf.staticSuperCleaningRoutine();
        else
        if(className.equals("bg"))
            bg.staticSuperCleaningRoutine();
        else
        if(className.equals("bh"))
            bh.staticSuperCleaningRoutine();
        else
        if(className.equals("bi"))
            unnamed.bi.staticSuperCleaningRoutine();
        else
        if(className.equals("bj"))
            bh$1.staticSuperCleaningRoutine();
        else
        if(className.equals("bk"))
            bh$2.staticSuperCleaningRoutine();
    }
}
