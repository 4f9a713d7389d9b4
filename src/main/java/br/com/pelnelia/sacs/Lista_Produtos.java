/*
 * Lets the user pick a product, filtered by name, order and seller values passed in the launching
 * intent, and returns the choice to the caller. onCreate loads products through produtosDAO.getAll
 * and binds them with produtoAdapter. A tap sends back the product name and EAN13 code with result
 * code 1, then finishes.
 */
package br.com.pelnelia.sacs;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import br.com.pelnelia.sacs.Adapter.produtoAdapter;
import br.com.pelnelia.sacs.DAO.produtosDAO;
import br.com.pelnelia.sacs.DTO.ProdutoDTO;

public class Lista_Produtos extends ListActivity {

	private String nome = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		nome = getIntent().getStringExtra("NOMEPRODUTO");
		// PEDIDO and VENDEDORA must be numeric strings. Integer.valueOf below throws
		// NumberFormatException on null or on text such as "12a", which aborts onCreate.
		String pedx = getIntent().getStringExtra("PEDIDO");
		String vendedorax = getIntent().getStringExtra("VENDEDORA");

		ListView lsw = getListView();
		registerForContextMenu(lsw);

		produtosDAO prod = new produtosDAO(getBaseContext());

		setListAdapter(new produtoAdapter(getBaseContext(), prod.getAll(nome,
				Integer.valueOf(pedx), Integer.valueOf(vendedorax))));

		lsw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View item,
					int position, long id) {

				ProdutoDTO produto = (ProdutoDTO) parent
						.getItemAtPosition(position);

				Intent intent = new Intent(getBaseContext(),
						Lista_Produtos.class);
				intent.putExtra("NOMEPRODUTO", produto.getPRD_NOME());
				// CODIGOPRODUTO carries the EAN13 value, not the product's row id.
				intent.putExtra("CODIGOPRODUTO", produto.getPRD_EAN13());

				setResult(1, intent);
				finish();

			}
		});

	}
}
