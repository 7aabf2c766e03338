/* Stand-in for the runtime's list: a support RecyclerView whose rows are a layout filled by id. */
package i.runlibrary.app.v;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;

import java.util.ArrayList;
import java.util.List;

public class v7lb {
	private final Activity huodong;
	public RecyclerView st;

	public v7lb(Activity huodong, View st) {
		this.huodong = huodong;
		this.st = (RecyclerView) st;
	}

	/** Shows an adapter whose rows are rowLayout, each set up by the row class. */
	public UserAdapter v7lbspq(Class row, int rowLayout) {
		UserAdapter spq = new UserAdapter(row, rowLayout);
		st.setLayoutManager(new LinearLayoutManager(huodong));
		st.setAdapter(spq);
		return spq;
	}

	public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private final Class row;
		private final int rowLayout;
		private final List<int[]> idlb = new ArrayList<>();
		private final List<Object[]> zhilb = new ArrayList<>();

		UserAdapter(Class row, int rowLayout) {
			this.row = row;
			this.rowLayout = rowLayout;
		}

		/** Adds a row whose views get the values: text, or an image loaded from the address. */
		public void j(int[] ids, Object[] values) {
			idlb.add(ids);
			zhilb.add(values);
		}

		public void sx() {
			notifyDataSetChanged();
		}

		public void sc() {
			idlb.clear();
			zhilb.clear();
			notifyDataSetChanged();
		}

		@Override
		public int getItemCount() {
			return zhilb.size();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
			View v = huodong.getLayoutInflater().inflate(rowLayout, parent, false);
			iActivity.shezhi(row, huodong, v);
			return new RecyclerView.ViewHolder(v) {
			};
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
			int[] ids = idlb.get(position);
			Object[] zhi = zhilb.get(position);
			for (int i = 0; i < ids.length; i++) {
				View v = h.itemView.findViewById(ids[i]);
				if (v instanceof ImageView) {
					Glide.with(huodong).load(String.valueOf(zhi[i])).into((ImageView) v);
				} else {
					((TextView) v).setText(String.valueOf(zhi[i]));
				}
			}
		}
	}
}
