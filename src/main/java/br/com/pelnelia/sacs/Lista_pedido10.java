/*
 * Lists recent orders and opens the item list of a tapped order. The client name from the intent
 * only sets the title. pedido10DAO.getAll takes no filter, so every stored order is shown. A tap
 * reads the order's client and number from the adapter item and starts Lista_vendasitens with
 * them, using request code 1.
 */
package br.com.pelnelia.sacs;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import br.com.pelnelia.sacs.Adapter.Pedido10Adapter;
import br.com.pelnelia.sacs.DAO.pedido10DAO;
import br.com.pelnelia.sacs.DTO.Pedido10DTO;

public class Lista_pedido10 extends ListActivity {

	private String nome = "";

	private ListView lstpedido;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		nome = getIntent().getStringExtra("NOMECLIENTE");

		setTitle("\u042altimos 10 Pedidos: " + nome);

		ListView lsw = getListView();
		registerForContextMenu(lsw);

		pedido10DAO dao = new pedido10DAO(getBaseContext());
		setListAdapter(new Pedido10Adapter(getBaseContext(), dao.getAll()));

		lstpedido = getListView();
		lstpedido.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// This fetches the same ListView again; parent would hold the same adapter.
				lstpedido = getListView();

				Pedido10DTO it = (Pedido10DTO) lstpedido.getAdapter().getItem(
						position);
				String xped = it.getPEDIDO();
				Intent intent = new Intent(Lista_pedido10.this.getBaseContext(),
						Lista_vendasitens.class);
				intent.putExtra("NOMECLIENTE", it.getCLIENTE());
				// The order number travels as a string, and Lista_vendasitens converts it with
				// Integer.valueOf.
				intent.putExtra("PEDIDO", xped);
				startActivityForResult(intent, 1);

			}
		});

	}

}
