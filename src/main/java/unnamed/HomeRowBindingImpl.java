/*
 * Holds two data-binding classes for the Home feed's section-row layouts. Both look up the same
 * row_title and row_list ids and expose them through Views, so code that fills a row can take
 * either one. Neither binds any variable: executeBindings is empty and setVariable refuses every
 * id, so the views are filled by hand.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvovia.happy.look.R;

/**
 * The bindings the data-binding mapper makes for the Home feed's section rows
 * (item_home_type_horizontal_layout, home_list_type_normal): a title above a list of dramas.
 */
public final class HomeRowBindingImpl {
    /**
     * Private, because the class only groups the nested types.
     */
    private HomeRowBindingImpl() {
    }

    /** The title and list views of a section row. */
    public interface Views {
        TextView title();

        RecyclerView list();
    }

    public static final class Horizontal extends HomeTypeHorizontalBinding implements Views {
        public final TextView title;
        public final RecyclerView list;

        public Horizontal(DataBindingComponent component, View root) {
            // The 0 is handed on to the base binding unchanged; onFieldChange below never reports
            // a change.
            super(component, root, 0);
            this.title = DataBindingBase.require(root, R.id.row_title);
            this.list = DataBindingBase.require(root, R.id.row_list);
            // Tags the root with this binding, so the binding can be found again from the view.
            setRootTag(root);
        }

        @Override
        public TextView title() {
            return title;
        }

        @Override
        public RecyclerView list() {
            return list;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        public boolean hasPendingBindings() {
            // Always false, so executing pending bindings finds nothing to do.
            return false;
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            // Returns false for every id, telling callers that no variable was accepted.
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }

    public static final class Normal extends HomeListTypeNormalBinding implements Views {
        public final TextView title;
        public final RecyclerView list;

        public Normal(DataBindingComponent component, View root) {
            // Same set-up as Horizontal, over home_list_type_normal.
            super(component, root, 0);
            this.title = DataBindingBase.require(root, R.id.row_title);
            this.list = DataBindingBase.require(root, R.id.row_list);
            setRootTag(root);
        }

        @Override
        public TextView title() {
            return title;
        }

        @Override
        public RecyclerView list() {
            return list;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }
}
