/*
 * Caches one fragment per class in a process-wide singleton. The first request creates the
 * fragment by reflection, and later requests return that same object.
 */
package com.peldavan.steel.fragmentManager;

import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 每个 fragment 类只创建一个实例
 */
public class FragmentInstanceManager {
    private static final FragmentInstanceManager instance = new FragmentInstanceManager();
    private final Map<Class<? extends Fragment>, Fragment> fragments = new HashMap<Class<? extends Fragment>, Fragment>();

    public static FragmentInstanceManager getInstance() {
        return instance;
    }

    public Fragment getFragment(Class<? extends Fragment> clazz) {
        Fragment fragment = fragments.get(clazz);
        if (fragment == null) {
            try {
                // The class needs a public no-argument constructor; any failure becomes an
                // IllegalArgumentException carrying the class name.
                fragment = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(clazz.getName(), e);
            }
            fragments.put(clazz, fragment);
        }
        return fragment;
    }
}
