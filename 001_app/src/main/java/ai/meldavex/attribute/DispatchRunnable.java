/*
 * Runs one of several UI and SDK tasks chosen by tag on the object passed as target, so a single
 * Runnable class serves many posting sites. Tags 0 and 1 call static runDispatch methods on the
 * attribute and event managers, and tags 2 to 5 act on library objects. Tags 6 to 8 drive app
 * screens: an article-not-found dialog, a share sheet for the current tab's URL, and posting a tab
 * selection handler. Each case casts target to its own type, so tag and target must match.
 */
package ai.meldavex.attribute;

import ai.meldavex.event.EventManager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.appcompat.view.menu.h_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.q1_2;

import com.mivario.orchestra.MainActivity;
import com.mivario.orchestra.NoOpDialogHandler;
import com.mivario.orchestra.jsinterfaces.MenuJsInterfaceInjection;

import executors.TaskExecutor;

import runtime.Intrinsics2;

import java.util.List;

import app.webview.listeners.DialogClickListener;

import app.tabbar.TabSelectionHandler;

import workers.ContextScheduler;

import app.engine.WebEngine;

public final class DispatchRunnable implements Runnable {
    public final int tag;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 0:
                AttributeManager.runDispatch((AttributeManager) target);
                return;
            case 1:
                EventManager.runDispatch((EventManager) target);
                return;
            case 2:
                ((ComponentActivity) target).invalidateMenu();
                return;
            case 3:
                Toolbar toolbar = (Toolbar) target;
                Toolbar.f_2 presenter = toolbar.e0;
                // Both the presenter and its r may be null, and only when both exist is there an
                // expanded action view to collapse.
                h_2 item = presenter == null ? null : presenter.r;
                if (item != null) {
                    item.collapseActionView();
                    return;
                }
                return;
            case 4:
                ((q1_2) target).a();
                return;
            case 5:
                androidx.profileinstaller.c_2.b((Context) target, new TaskExecutor(2), androidx.profileinstaller.c_2.a, false);
                return;
            case 6:
                MainActivity activity = (MainActivity) target;
                List<Integer> tabIndices = MainActivity.TAB_INDICES;
                Intrinsics2.checkParameter(activity, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Title and message are the first and second halves of the getArticleNotFoundText
                // pair, which is fetched separately for each.
                builder.setTitle(activity.getConfigManager().getArticleNotFoundText().getFirst());
                builder.setMessage(activity.getConfigManager().getArticleNotFoundText().getSecond());
                // Pressing an AlertDialog button closes the dialog, and the click is also passed
                // to a DialogClickListener built with tag 1 and NoOpDialogHandler.
                builder.setNegativeButton("Ok", new DialogClickListener(1, NoOpDialogHandler.INSTANCE));
                builder.show();
                return;
            case 7:
                MenuJsInterfaceInjection injection = (MenuJsInterfaceInjection) target;
                Intrinsics2.checkParameter(injection, "this$0");
                // The plain-text ACTION_SEND intent is shown through a chooser with an empty
                // title, so the user picks which app receives the URL.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                MainActivity mainActivity = injection.activity;
                // Shares the URL of the engine at the current tab index, which must lie within the
                // getSections list or get throws.
                intent.putExtra("android.intent.extra.TEXT", ((WebEngine) mainActivity.getSections().get(mainActivity.presenter.getCurrentTab())).getCurrentUrl());
                mainActivity.startActivity(Intent.createChooser(intent, ""));
                return;
            case 8:
                ContextScheduler controller = (ContextScheduler) target;
                controller.getClass();
                TabSelectionHandler tabSelectionHandler = new TabSelectionHandler(controller);
                // Posting to controller.handler defers the tab selection to that handler's queue
                // instead of running it inside this run call.
                controller.handler.post(tabSelectionHandler);
                return;
            default:
                ((com.google.android.material.timepicker.d_2) target).h();
                return;
        }
    }

    public DispatchRunnable(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }
}
