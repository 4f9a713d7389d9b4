/*
 * Shows each PedidoDTO as a row with code, date and total, always from the single model_pedidos
 * layout, while the sibling adapters alternate two layouts by parity; the caller's list is used by
 * reference and remove edits it.
 */
package br.com.pelnelia.sacs.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.pelnelia.sacs.DTO.PedidoDTO;
import br.com.pelnelia.sacs.R;

import java.util.List;

public class pedidoAdapter extends BaseAdapter {

    private Context ctx;
    private List<PedidoDTO> lista;

    public pedidoAdapter(Context ctx, List<PedidoDTO> lista) {
        this.ctx = ctx;
        this.lista = lista;
    }

    /**
     * Removes the item at position; indexes after it shift down by one.
     */
    public void remove(int position) {
    	lista.remove(position);
    }

    @Override
    public int getCount() {
        return lista.size();
    }

    @Override
    public Object getItem(int position) {
        return lista.get(position);
    }

    @Override
    public long getItemId(int id) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PedidoDTO dto = (PedidoDTO) getItem(position);
        LayoutInflater inflate = (LayoutInflater)
                ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View v = inflate.inflate(R.layout.model_pedidos, null);

        TextView txvcod = (TextView) v.findViewById(R.frmModelPedido.lblcodigo);
        txvcod.setText(dto.get_ID());

        TextView txvdata = (TextView) v.findViewById(R.frmModelPedido.lbldata);
        txvdata.setText(dto.getPED_DATA());

        TextView txvtot = (TextView) v.findViewById(R.frmModelPedido.lbltotal);
        // String.valueOf prints the double as is, so 12.5 shows "12.5" with no padding or fixed
        // decimals.
        txvtot.setText(String.valueOf(dto.getPED_TOTAL()));



        return v;

    }

}
