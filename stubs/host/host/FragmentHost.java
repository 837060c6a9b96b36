/*
 * Part of the host (see RunHost): a bare activity that hosts a fragment that nothing in the app
 * hosts, for `./run --activity FRAGMENT_CLASS`. It is the app's own BaseActivity, which the
 * fragments expect as their activity.
 */
package host;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.bf.zuqiubifen360.activity.BaseActivity;

public class FragmentHost extends BaseActivity {

    /** An intent for an activity class, or for this host holding a fragment class. */
    public static Intent intentFor(String cls) throws ClassNotFoundException {
        Intent i = new Intent().setClassName(Device.pkg(), cls);
        if (Fragment.class.isAssignableFrom(Class.forName(cls))) {
            i.setClassName(Device.pkg(), FragmentHost.class.getName()).putExtra("fragment", cls);
        }
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout box = new FrameLayout(this);
        box.setId(android.R.id.content + 1);
        setContentView(box);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(box.getId(), Fragment.instantiate(this, getIntent().getStringExtra("fragment"))).commit();
        }
    }

    public void findViews() {
    }

    public void addAction() {
    }

    public void onClick(android.view.View v) {
    }
}
