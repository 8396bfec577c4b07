package com.zalderio.snowbeer.app.fragment.sales.contract;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.adapter.HomeNewAdapter;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.fragment.HomeFragment;
import com.zalderio.snowbeer.app.model.HomeNewModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test steps the jobs of the contracts/protocols part share: log in, tap a Home tile, open what it starts. */
public final class TileJobFlow {
    private TileJobFlow() {
    }

    /** Logs S001 in with the seed terminals downloaded, taps the Home tile and opens the screen it starts. */
    public static Fragment fromTile(String code) throws Exception {
        return fromTile(code, home -> {
        });
    }

    /** As fromTile, running the given step on Home (e.g. a base-data download) before the tap. */
    public static Fragment fromTile(String code, java.util.function.Consumer<HomeActivity> first) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SessionFlow.logIn(SessionFlow.openLogin(), "S001", "Sales#2024")).setup().get();
        List<TerminalEntity> all = new Gson().fromJson(new FileReader("stubs/backend/data/terminals.json"), new TypeToken<List<TerminalEntity>>() {
        }.getType());
        TerminalHelper.getInstance().saveEntitySync(all);
        SessionFlow.pump(1500);
        first.accept(home);
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        HomeFragment hf = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            hf = f instanceof HomeFragment ? (HomeFragment) f : hf;
        }
        HomeNewAdapter adapter = (HomeNewAdapter) ((RecyclerView) hf.getView().findViewById(R.id.list)).getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object t = adapter.getData().get(i).t;
            if (t instanceof HomeNewModel.HomeBean && code.equals(((HomeNewModel.HomeBean) t).getFieldName())) {
                tap(adapter, i);
                return open(shadowOf(home).getNextStartedActivity());
            }
        }
        throw new AssertionError("no tile " + code);
    }

    public static void tap(BaseQuickAdapter adapter, int position) throws Exception {
        Field f = BaseQuickAdapter.class.getDeclaredField("mOnItemClickListener");
        f.setAccessible(true);
        TimeUtil.setLastClickTime(0);
        ((BaseQuickAdapter.OnItemClickListener) f.get(adapter)).onItemClick(adapter, null, position);
        SessionFlow.pump(100);
    }

    /** Taps the row's button with this id, as BaseQuickAdapter hands it to the screen. */
    public static void tapChild(BaseQuickAdapter adapter, int position, int id) throws Exception {
        android.view.View button = new android.view.View(RuntimeEnvironment.getApplication());
        button.setId(id);
        TimeUtil.setLastClickTime(0);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, button, position);
        SessionFlow.pump(100);
    }

    /** Hosts the fragment an intent names, as FragmentParentActivity does. */
    public static Fragment open(Intent intent) throws Exception {
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, intent).setup().get();
        SessionFlow.pump(300);
        return a.getSupportFragmentManager().getFragments().get(0);
    }

    /** Opens the next screen the fragment's activity started. */
    public static Fragment next(Fragment from) throws Exception {
        SessionFlow.waitFor(() -> shadowOf(from.getActivity()).peekNextStartedActivity() != null);
        return open(shadowOf(from.getActivity()).getNextStartedActivity());
    }

    public static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                continue;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** The camera screen's result: the JPEG bytes and the file it wrote. */
    public static Intent cameraShot() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        Files.write(jpg.toPath(), jpeg.toByteArray());
        return new Intent().putExtra("KEY_IMAGE_DATA", jpeg.toByteArray()).putExtra("KEY_IMAGE_PATH", jpg.getPath());
    }
}
