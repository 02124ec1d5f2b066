/*
 * Base RecyclerView holder that subclasses fill from a ModelItem, either through bind or through
 * bindWithPayloads with a payload list.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ModelViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(ModelItem model);

    public abstract void bindWithPayloads(ModelItem model, List payloads);

    public ModelViewHolder(View view) {
        super(view);
    }
}
