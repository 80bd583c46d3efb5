/*
 * Builds a ListView whose rows are the page's enum entries plus, when showEmptyKey is set, one
 * trailing boolean row; it checks rows from the stored preferences and writes back on each click.
 * The kind and both keys travel in the fragment arguments, so pages are made with newInstance.
 * onCreateView fills values, which onItemClick then uses to tell enum rows from the trailing row.
 */
package com.app.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.a.a.sudoku.PlayState;
import com.app.resources.StringIds;

import java.util.ArrayList;

/**
 * One page of the filter screen: a check list of puzzle states, difficulties or types. Every click
 * stores the checked entries at once under the page's key, as ':'-joined enum names in
 * declaration order (the form GameStateSet, DifficultySet and ModeSet read). The states page ends
 * with the show-empty-folders setting when it has that key.
 */
public final class FilterPageFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Any kind other than STATES or DIFFICULTIES falls through to the types branch.
     */
    public static final int STATES = 0, DIFFICULTIES = 1, TYPES = 2;

    public Enum[] values;
    public PrefKey filterKey;
    public PrefKey showEmptyKey;

    /**
     * The keys go into the argument Bundle as Serializable so a recreated fragment gets them back;
     * a null showEmptyKey leaves out the trailing row.
     */
    public static FilterPageFragment newInstance(int kind, PrefKey filterKey, PrefKey showEmptyKey) {
        FilterPageFragment page = new FilterPageFragment();
        Bundle args = new Bundle();
        args.putInt("kind", kind);
        args.putSerializable("filterKey", filterKey);
        args.putSerializable("showEmptyKey", showEmptyKey);
        page.setArguments(args);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int kind = args.getInt("kind");
        filterKey = (PrefKey) args.getSerializable("filterKey");
        showEmptyKey = (PrefKey) args.getSerializable("showEmptyKey");

        Context context = getActivity();
        ArrayList<Enum> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        if (kind == STATES) {
            // Only these three states are listed, in this order, not every PlayState constant.
            for (PlayState state : new PlayState[]{PlayState.NOT_PLAYED, PlayState.PLAYING, PlayState.SOLVED}) {
                entries.add(state);
                labels.add(context.getString(state.nameResId));
            }
        } else if (kind == DIFFICULTIES) {
            for (Difficulty difficulty : Difficulty.values()) {
                entries.add(difficulty);
                labels.add(context.getString(difficulty.nameResId));
            }
        } else {
            // jigsaw types come with the extra puzzles only
            boolean extraPuzzles = Prefs.getBoolean(PrefKey.UPGRADED_2_HAVE_EXTRA_PUZZLES);
            for (GameType type : GameType.values()) {
                if (extraPuzzles || !type.isJigsaw()) {
                    entries.add(type);
                    labels.add(context.getString(type.nameResId));
                }
            }
        }
        // values holds only the enum rows, so when the extra label is added its row position
        // equals values.length.
        values = entries.toArray(new Enum[0]);
        if (showEmptyKey != null) {
            labels.add(context.getString(StringIds.dialog_prompt_show_empty_folders));
        }

        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, labels));
        // Wrapping in colons lets each name be matched whole as ":NAME:"; for example stored
        // "AB:C" becomes ":AB:C:", which contains ":AB:" but not ":A:", so a name that is a prefix
        // of another is not checked by mistake.
        String stored = ":" + Prefs.getString(filterKey) + ":";
        for (int i = 0; i < values.length; i++) {
            list.setItemChecked(i, stored.contains(":" + values[i].name() + ":"));
        }
        // The trailing row reads its own boolean preference, not the joined string.
        if (showEmptyKey != null) {
            list.setItemChecked(values.length, Prefs.getBoolean(showEmptyKey));
        }
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListView list = (ListView) parent;
        // This position exists only when showEmptyKey was set, because otherwise the list has
        // exactly values.length rows.
        if (position == values.length) {
            Prefs.putBoolean(showEmptyKey, list.isItemChecked(position), true);
            return;
        }
        // The string is rebuilt from every checked row in list order, with ':' only between names;
        // with nothing checked an empty string is stored.
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (list.isItemChecked(i)) {
                if (value.length() > 0) {
                    value.append(':');
                }
                value.append(values[i].name());
            }
        }
        Prefs.putString(filterKey, value.toString(), true);
    }
}
