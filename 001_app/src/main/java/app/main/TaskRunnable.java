/*
 * A Runnable whose kind picks one of several unrelated jobs; target and source carry that job's
 * two inputs, cast to whatever the branch expects. Kind 0 is a self-reposting browser refresh.
 * Kind 1 wraps a service binder, kinds 2, 3, 5 and 6 drive measurement calls, and kind 7 runs a
 * task continuation. Kinds 4, 8 and every value outside 0 to 9 go to the private helpers, which
 * lock on a shared object before reading or writing it. The two constructors differ only in
 * parameter order, so callers must put source and target where the kind expects them.
 */
package app.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.mivario.mobile.framework.ui.browsers.InternalBrowser;
import com.mivario.mobile.framework.ui.webview.CustomizableWebView;

import java.util.concurrent.atomic.AtomicReference;

import k5.b7_2;
import k5.d4_2;
import k5.f7_2;
import k5.g6_2;
import k5.h7_2;
import k5.k2;
import k5.k5_2;
import k5.l2_2;
import k5.o4_2;
import k5.p2_2;
import k5.q5_2;
import k5.y2_2;
import k5.y6_2;

import u6.x0_2;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
   /**
    * Values outside 0 to 9 fall to the default branch and call notifyResult.
    */
   public final int kind;
   public final Object target;
   public final Object source;

   @Override
   public final void run() {

      switch(this.kind) {
      case 0 : {
         // Refreshes the page repeatedly while the fragment is resumed.
         SeparateBrowserFragment fragment = (SeparateBrowserFragment)this.target;
         // The loop ends as soon as isResumed is false, which the close paths set. Each pass
         // reposts this same runnable on the source Handler after 100 ms, about ten refreshes a
         // second. An unset browser or webView throws instead.
         if (fragment.isResumed) {
            InternalBrowser browser = fragment.browser;
            if (browser != null) {
               CustomizableWebView view = browser.webView;
               if (view != null) {
                  view.notifyPageUpdate();
                  Handler handler = (Handler) this.source;
                  handler.postDelayed(this, 100L);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("webView");
                  throw null;
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("browser");
               throw null;
            }
         }
         break;
      }
      case 1 : {

         r4.n_2 conn = (r4.n_2) this.target;
         IBinder binder = (IBinder) this.source;
         // All changes to conn happen under its lock. A null binder, or a RemoteException while
         // wrapping it, reports code 0 through a() and stops. On success, field a is set to 2 and
         // an r4.k_2 for conn is handed to conn.f.b's executor.
         synchronized (conn) {
            if (binder == null) {
               conn.a(0, "Null service connection");
               return;
            }

            try {
               conn.c = new ServiceMessenger(binder);
            } catch (RemoteException e) {
               conn.a(0, e.getMessage());
               return;
            }

            conn.a = 2;
            conn.f.b.execute(new r4.k_2(0, conn));
            return;
         }
      }
      case 2 : {

         h7_2 metadata = (h7_2) this.target;
         o4_2 handler = (o4_2) this.source;
         handler.b.f();
         y6_2 worker = handler.b;
         worker.a().f();
         worker.g();
         v4.i_2.d(metadata.q);
         worker.J(metadata);
         break;
      }
      case 3 : {

         k5_2 owner = (k5_2) this.source;
         Bundle params = (Bundle) this.target;
         owner.f();
         owner.g();
         v4.i_2.g(params);

         // The Bundle keys read here are name, app_id, expired_event_name, expired_event_params,
         // creation_timestamp, active, trigger_event_name, trigger_timeout and time_to_live. A
         // missing key yields null, false or 0, following Bundle's defaults.
         String str = params.getString("name");
         v4.i_2.d(str);
         d4_2 config = owner.q;
         // When config.f() is false, only a message is logged. Otherwise a b_2 is built with an
         // empty value for the named property and passed to l() on config.s().
         if (!config.f()) {
            y2_2 logger = config.y;
            d4_2.j(logger);
            logger.D.a("Conditional property not cleared since app measurement is disabled");
         } else {
            b7_2 eventParams = new b7_2(0L, null, str, "");
            k5.q_2 expiredEvent;
            try {
               f7_2 service = config.B;
               d4_2.h(service);

               expiredEvent = service.n0(params.getString("app_id"), params.getString("expired_event_name"), params.getBundle("expired_event_params"), "", params.getLong("creation_timestamp"), true);
            } catch (IllegalArgumentException e) {
               return;
            }

            k5.b_2 conditionalProperty = new k5.b_2(
                          params.getString("app_id"),
                          "",
                          eventParams,
                          params.getLong("creation_timestamp"),
                          params.getBoolean("active"),
                          params.getString("trigger_event_name"),
                          null,
                          params.getLong("trigger_timeout"),
                          null,
                          params.getLong("time_to_live"),
                          expiredEvent
                       );
            config.s().l(conditionalProperty);
         }
         break;
      }
      case 4 :
         this.fetchDoubleConfig();
         break;
      case 5 : {

         g6_2 client = (g6_2) this.source;
         p2_2 service = client.t;
         // With no connection, only the error is logged and client.r() is skipped. When connected,
         // r() runs after the call whether or not it threw a RemoteException.
         if (service == null) {
            y2_2 logger = client.q.y;
            d4_2.j(logger);
            logger.v.a("Failed to reset data on the service: not connected to service");
         } else {
            try {
               v4.i_2.g((h7_2) this.target);
               service.m((h7_2) this.target);
            } catch (RemoteException e) {
               y2_2 logger = client.q.y;
               d4_2.j(logger);
               logger.v.b(e, "Failed to reset data on the service: remote exception");
            }

            client.r();
         }
         break;
      }
      case 6 : {

         g6_2 client = (g6_2) this.source;
         p2_2 service = client.t;
         if (service == null) {
            y2_2 logger = client.q.y;
            d4_2.j(logger);
            logger.v.a("Failed to send current screen to service");
         } else {
            try {
               q5_2 screen = (q5_2) this.target;
               long screenId;
               String screenName;
               String screenClass;
               String packageName;
               // A null screen sends id 0 with null name and class. In both cases the package name
               // comes from client.q.q.
               if (screen == null) {
                  packageName = client.q.q.getPackageName();
                  screenClass = null;
                  screenId = 0L;
                  screenName = null;
               } else {
                  screenId = screen.c;
                  screenName = screen.a;
                  screenClass = screen.b;
                  packageName = client.q.q.getPackageName();
               }

               service.i(screenId, screenName, screenClass, packageName);
               // Unlike kind 5, r() here runs only when the call succeeded.
               client.r();
            } catch (RemoteException e) {
               y2_2 logger = client.q.y;
               d4_2.j(logger);
               logger.v.b(e, "Failed to send current screen to the service");
            }
         }
         break;
      }
      case 7 : {

         m5.o_2 o = (m5.o_2) this.source;

         m5.i_2 then;
         try {
            // Applies continuation o.r to the target task. An m5.g_2 is unwrapped to its cause
            // when that cause is an Exception. Any failure is passed to o.s.q and the branch
            // stops.
            then = (m5.i_2) o.r.then((m5.i_2) this.target);
         } catch (m5.g_2 e) {
            if (e.getCause() instanceof Exception) {
               o.s.q((Exception) e.getCause());
            } else {
               o.s.q(e);
            }
            return;
         } catch (Exception e) {
            o.s.q(e);
            return;
         }
         // A null continuation result fails o with a NullPointerException. Otherwise o is
         // registered on the result three times, through e, d and a, all using executor m5.k_2.b.
         if (then == null) {
            o.b(new NullPointerException("Continuation returned null"));
         } else {
            m5.v_2 executor = m5.k_2.b;

            then.e(executor, o);
            then.d(executor, o);
            then.a(executor, o);
         }
         break;
      }
      case 8 :
         this.notifyFailure();
         break;
      case 9 : {

         x0_2 rec = (x0_2)this.target;
         Intent intent = (Intent) this.source;
         // target must be an x0_2 and source the Intent that is passed to rec.b.a.
         rec.b.a(intent);
         break;
      }

      default :
         this.notifyResult();
      }

   }

   private final void fetchDoubleConfig() {
      // The notify in finally wakes one thread waiting on the same AtomicReference, even when an
      // exception escapes. The setting is looked up under key flag.a for the id returned by
      // owner.q.o().l(). A parsable value such as 0.25 is passed through flag.a(0.25). A null id,
      // an empty setting or a NumberFormatException falls back to flag.a(null).
      synchronized((AtomicReference)this.target) {
         try {

            AtomicReference reference = (AtomicReference)this.target;
            k5_2 owner = (k5_2) this.source;
            k5.e_2 settings = owner.q.w;
            String str = owner.q.o().l();
            k2 flag = l2_2.O;
            double doubleValue;
            parse: {
               if (str != null) {
                  String setting = settings.s.k(str, flag.a);
                  if (!TextUtils.isEmpty(setting)) {
                     try {
                        doubleValue = (Double) flag.a(Double.parseDouble(setting));
                        break parse;
                     } catch (NumberFormatException e) {
                        // falls back to the flag's default value
                     }
                  }
               }
               doubleValue = (Double) flag.a(null);
            }
            reference.set(doubleValue);
         } finally {
            ((AtomicReference)this.target).notify();
         }
      }
   }

   private final void notifyFailure() {
      // Runs under the lock held in source.r. Nothing happens while no listener s is set.
      // Otherwise the target task's h() exception is checked by v4.i_2.g and passed to the
      // listener's b().
      synchronized(((m5.r_2)this.source).r) {
         if (((m5.r_2)this.source).s != null) {
            m5.e_2 listener = ((m5.r_2)this.source).s;
            Exception exception = ((m5.i_2)this.target).h();
            v4.i_2.g(exception);
            listener.b(exception);
         }
      }
   }

   private final void notifyResult() {
      // Runs under the lock held in source.b. Nothing happens while c is unset. Otherwise the
      // target's g() value is passed to c.b().
      synchronized(((b7.e_2)this.source).b) {
         if (((b7.e_2)this.source).c != null) {
            ((b7.e_2)this.source).c.b(((x.d_2)this.target).g());
         }
      }
   }

   /**
    * The parameter order here is source, target, kind, while the other constructor takes target,
    * kind, source. Both only store the values.
    */
   public TaskRunnable(Object source, Object target, int kind) {
      this.kind = kind;
      this.source = source;
      this.target = target;
   }

   public TaskRunnable(Object target, int kind, Object source) {
      this.kind = kind;
      this.target = target;
      this.source = source;
   }
}
