package com.valrabex.cartagena.presentation.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Páginas de los horarios de toda una línea: un fragmento por sentido, cada uno con su título de
 * pestaña. getItem devuelve el mismo fragmento que se añadió.
 */
public class AllLineSchedulesAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public AllLineSchedulesAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Añade una página al final, con el título que muestra su pestaña.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
