/*
 * Renders ProdutoDTO entries as rows with name, EAN13 code and price, switching between
 * model_produtos and model_produtos1 on even and odd positions; the list is the caller's own
 * object, so remove changes it in place.
 */
package br.com.pelnelia.sacs.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.pelnelia.sacs.DTO.ProdutoDTO;
import br.com.pelnelia.sacs.R;

import java.util.List;

public class produtoAdapter extends BaseAdapter {

    private Context ctx;
    private List<ProdutoDTO> lista;

    public produtoAdapter(Context ctx, List<ProdutoDTO> lista) {
        this.ctx = ctx;
        this.lista = lista;
    }

    /**
     * Out-of-range positions throw from List.remove; later items shift down one.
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
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProdutoDTO dto = (ProdutoDTO) getItem(position);
        LayoutInflater inflate = (LayoutInflater)
                ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v=null;

        // Both layouts must hold the frmmodelproduto ids read below.
        if((position % 2)== 0) v = inflate.inflate(R.layout.model_produtos, null);
        else v = inflate.inflate(R.layout.model_produtos1, null);


        TextView txvNome = (TextView) v.findViewById(R.frmmodelproduto.lblNome);
        txvNome.setText(dto.getPRD_NOME());

        TextView txvean = (TextView) v.findViewById(R.frmmodelproduto.lblean);
        txvean.setText(dto.getPRD_EAN13());

        TextView txvvlr = (TextView) v.findViewById(R.frmmodelproduto.lblvlr);
        // Price is right-aligned to width 10 with two decimals in the default locale, e.g. 7.9
        // becomes "      7.90".
        txvvlr.setText(String.format("%10.2f",dto.getPRD_PRECO()));

        return v;

    }

}
