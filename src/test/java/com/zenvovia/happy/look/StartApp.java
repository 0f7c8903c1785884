package com.zenvovia.happy.look;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.zenvovia.happy.look.ui.onboarding.TaskStackInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would and records what it shows. Robolectric creates the manifest's
 * application (Application.onCreate runs first); the MAIN/LAUNCHER activity is found through
 * PackageManager and launched; the harness then follows the activities the app starts, until
 * MainActivity is showing. A dialog asking for consent is accepted, and on the onboarding screen a
 * preference is picked and Continue tapped, as a new user would. On the main screen it then opens a widget link to the Rewards tab and taps each bottom tab. For each
 * screen (activity or dialog) it writes into target/start/ a text file with the activity's name
 * and the texts on screen (TextViews and Compose text), and a PNG of it; screens.txt lists them.
 *
 * Run: mvn -B test -Dtest=StartApp (kept out of the default test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TaskStackInstrumentation.class)
public class StartApp {
    /** How long to follow the app for a next screen (real time: the splash waits on threads). */
    private static final long FOLLOW_MS = 40_000;
    private static final String MAIN = "com.zenvovia.happy.look.ui.activity.MainActivity";

    private final File out = new File(System.getProperty("user.dir"), "target/start");
    private final List<String> summary = new ArrayList<>();
    private int screen;
    private ActivityController<? extends Activity> controller;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        for (File f : out.listFiles()) {
            f.delete();
        }
        Application app = RuntimeEnvironment.getApplication();
        summary.add("application: " + app.getClass().getName());
        // The app's backend is the local stand-in server.
        backend.LocalBackend server = backend.LocalBackend.start(0);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, PackageManager.MATCH_ALL);
        if (launchers.isEmpty()) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        }
        String name = launchers.get(0).activityInfo.name;
        launch.setClassName(app.getPackageName(), name);

        Activity current = launch(name, launch);
        long end = System.currentTimeMillis() + FOLLOW_MS;
        while (System.currentTimeMillis() < end && !current.getClass().getName().equals(MAIN)) {
            step();
            acceptConsent(current);
            onboard(current);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = launch(next.getComponent().getClassName(), next);
                end = System.currentTimeMillis() + FOLLOW_MS;
            }
        }
        if (current.getClass().getName().equals(MAIN)) {
            // Let the first page settle, then record the main screen once more.
            for (int i = 0; i < 20; i++) {
                step();
            }
            record(current, "settled");
            openLink(current, "launch://" + app.getPackageName() + "/Widget/Main?from=RewardsTool");
            tapTabs(current);
        } else {
            summary.add("did not reach " + MAIN + " within " + FOLLOW_MS / 1000 + " s; last: " + current.getClass().getName());
        }
        write(new File(out, "screens.txt"), summary);
        System.out.println(String.join("\n", summary));
        server.stop();
    }

    private Activity launch(String className, Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(className);
        controller = Robolectric.buildActivity(cls, intent).setup();
        Activity activity = controller.get();
        step();
        record(activity, "shown");
        return activity;
    }

    /** Taps each bottom tab (Home, Shorts, My List, Rewards) and records the page it opens. */
    private void tapTabs(Activity main) throws Exception {
        for (String tab : new String[] {"tab_home", "tab_shorts", "tab_my_list", "tab_rewards"}) {
            int id = main.getResources().getIdentifier(tab, "id", main.getPackageName());
            View view = id == 0 ? null : main.findViewById(id);
            if (view == null) {
                summary.add("no tab " + tab);
                continue;
            }
            view.performClick();
            for (int i = 0; i < 5; i++) {
                step();
            }
            record(main, "tapped " + tab);
        }
    }

    /** Hands a link to the running MainActivity, as a widget tap would, and records the result. */
    private void openLink(Activity main, String link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).setClassName(main.getPackageName(), MAIN);
        controller.newIntent(intent);
        for (int i = 0; i < 10; i++) {
            step();
        }
        record(main, "opened " + link);
    }

    /** Runs what is due on the main thread and gives background work a moment. */
    private void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A consent dialog (with an "agree" button) is accepted, as a new user would. */
    private void acceptConsent(Activity activity) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) {
            return;
        }
        int agree = activity.getResources().getIdentifier("agree_btn", "id", activity.getPackageName());
        View button = agree == 0 ? null : dialog.getWindow().getDecorView().findViewById(agree);
        if (button != null) {
            recordDialog(activity, dialog);
            button.performClick();
            step();
        }
    }

    /** On the onboarding screen the first choice is picked and Continue tapped once it is enabled. */
    private void onboard(Activity activity) throws Exception {
        int choice = activity.getResources().getIdentifier("tv_female", "id", activity.getPackageName());
        int next = activity.getResources().getIdentifier("tv_continue", "id", activity.getPackageName());
        View choiceView = choice == 0 ? null : activity.findViewById(choice);
        View nextView = next == 0 ? null : activity.findViewById(next);
        if (choiceView == null || nextView == null || activity.isFinishing()) {
            return;
        }
        if (!choiceView.isSelected()) {
            choiceView.performClick();
        }
        if (nextView.isEnabled()) {
            record(activity, "chosen");
            nextView.performClick();
        }
    }

    private void record(Activity activity, String when) throws Exception {
        View root = activity.getWindow().getDecorView();
        String base = String.format("%02d-%s", ++screen, activity.getClass().getSimpleName());
        List<String> lines = new ArrayList<>();
        lines.add("activity: " + activity.getClass().getName() + " (" + when + ")");
        texts(root, lines);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            lines.add("dialog: " + dialog.getClass().getName());
            texts(dialog.getWindow().getDecorView(), lines);
        }
        write(new File(out, base + ".txt"), lines);
        png(root, new File(out, base + ".png"));
        summary.add(base + ": " + activity.getClass().getName() + " (" + when + ")");
    }

    private void recordDialog(Activity activity, Dialog dialog) throws Exception {
        View root = dialog.getWindow().getDecorView();
        String base = String.format("%02d-%s-dialog", ++screen, activity.getClass().getSimpleName());
        List<String> lines = new ArrayList<>();
        lines.add("activity: " + activity.getClass().getName() + ", dialog: " + dialog.getClass().getName());
        texts(root, lines);
        write(new File(out, base + ".txt"), lines);
        png(root, new File(out, base + ".png"));
        summary.add(base + ": dialog " + dialog.getClass().getName() + " over " + activity.getClass().getName());
    }

    /** Texts of TextViews on screen, and of Compose content through its semantics. */
    private static void texts(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                lines.add("text: " + text);
            }
        }
        if (view instanceof ViewRootForTest) {
            composeTexts(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), lines);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), lines);
            }
        }
    }

    private static void composeTexts(SemanticsNode node, List<String> lines) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            for (AnnotatedString s : text) {
                lines.add("compose text: " + s.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            composeTexts(child, lines);
        }
    }

    private static void png(View root, File file) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static void write(File file, List<String> lines) throws Exception {
        try (PrintWriter writer = new PrintWriter(file, StandardCharsets.UTF_8.name())) {
            for (String line : lines) {
                writer.println(line);
            }
        }
    }
}
