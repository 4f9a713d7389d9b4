/*
 * Turns a list of clienteDTO into list rows showing the client's code, name and other stored
 * fields, alternating two layouts by row parity. Only the caller's list reference is kept, so
 * remove edits the caller's data too.
 */
package br.com.pelnelia.sacs.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.pelnelia.sacs.DTO.clienteDTO;
import br.com.pelnelia.sacs.R;

import java.util.List;

public class clienteAdapter extends BaseAdapter {

    private Context ctx;
    private List<clienteDTO> lista;

    public clienteAdapter(Context ctx, List<clienteDTO> lista) {
        this.ctx = ctx;
        this.lista = lista;
    }

    /**
     * Removes the entry at position from the shared list; later positions move up by one and an
     * out-of-range index throws.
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

        clienteDTO dto = (clienteDTO) getItem(position);
        LayoutInflater inflate = (LayoutInflater)
                ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v=null;

        // Even positions use model_clientes and odd ones model_clientes1, giving alternating rows;
        // each layout must contain every frmmodelcliente id read below or findViewById returns
        // null.
        if((position % 2==0)) v = inflate.inflate(R.layout.model_clientes, null);
        else v = inflate.inflate(R.layout.model_clientes1, null);


        TextView txvNome = (TextView) v.findViewById(R.frmmodelcliente.lblNome);
        // Code and name share one label, so code 42 shows as "42- " followed by the name.
        txvNome.setText(dto.get_ID()+ "- " + dto.getCLN_NOME());

        TextView txvFantasia = (TextView) v.findViewById(R.frmmodelcliente.lblNomeFantasia);
        txvFantasia.setText(dto.getCLN_FANTASIA());

        TextView txvFone = (TextView) v.findViewById(R.frmmodelcliente.lblFone);
        txvFone.setText(dto.getCLN_FONE());

        TextView txvCnpj = (TextView) v.findViewById(R.frmmodelcliente.lblCnpj);
        txvCnpj.setText(dto.getCLN_CNPJ());

        TextView  txvende = (TextView) v.findViewById(R.frmmodelcliente.lblende);
        txvende.setText(dto.getCLN_ENDERECO());

        TextView  txcidade = (TextView) v.findViewById(R.frmmodelcliente.lblcidade);
        txcidade.setText(dto.getCLN_CIDADE());

        TextView  txuf = (TextView) v.findViewById(R.frmmodelcliente.lbluf);
        txuf.setText(dto.getCLN_UF());


        TextView  txpag = (TextView) v.findViewById(R.frmmodelcliente.lblpag);
        // The payment-form value is prefixed with the fixed label "Forma Pgto: ".
        txpag.setText("Forma Pgto: " + dto.getCLN_TPPAG());

        return v;

    }

}
