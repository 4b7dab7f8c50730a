package app.ui;

import f9.p_2;

import k9.i_2;

import q9.q_2;

import u6.z0_2;

@k9.e_2(f = "StickyFilterHelper.kt", l = {}, m = "invokeSuspend", c = "com.mivario.orchestra.util.StickyFilterHelper$3")
public final class StickyFilterErrorLogger extends i_2 implements q_2 {
    public Throwable error;

    @Override
    public final Object j(Object obj, Object obj2, Object obj3) {
        final kotlinx.coroutines.flow.c_2 flowCollector = (kotlinx.coroutines.flow.c_2) obj;
        final Throwable throwable = (Throwable) obj2;
        final i9.d_2 continuation = (i9.d_2) obj3;
        StickyFilterErrorLogger logger = new StickyFilterErrorLogger(continuation);
        logger.error = throwable;
        return logger.g(p_2.a);
    }

    public StickyFilterErrorLogger(i9.d_2 continuation) {
        super(3, continuation);
    }

    @Override
    public final Object g(Object obj) {
        z0_2.G(obj);
        Throwable th = this.error;
        StringBuilder message = new StringBuilder();
        message.append("Error = ");
        // Appending uses the throwable's toString, e.g. "Error = java.io.IOException: closed"; a
        // null error gives "Error = null".
        message.append(th);
        jc.a_2.a.c(message.toString());
        return p_2.a;
    }
}
