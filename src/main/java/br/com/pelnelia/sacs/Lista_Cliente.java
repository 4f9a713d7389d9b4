/*
 * Lets the user pick a client from a list filtered by the name passed in the launching intent, and
 * hands the choice back to the caller. onCreate reads the name, loads matching clients through
 * clientesDAO.getAll and binds them with clienteAdapter. A tap packs the chosen client's name and
 * id into an intent, sets result code 1 and closes the screen.
 */
package br.com.pelnelia.sacs;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import br.com.pelnelia.sacs.Adapter.clienteAdapter;
import br.com.pelnelia.sacs.DAO.clientesDAO;
import br.com.pelnelia.sacs.DTO.clienteDTO;

public class Lista_Cliente extends ListActivity {

    private String nome = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the extra is absent this becomes null, and getAll receives null instead of the empty
        // default.
        nome = getIntent().getStringExtra("NOMECLIENTE");

        setTitle("Cadastro de Clientes");

        ListView lsw = getListView();
        registerForContextMenu(lsw);

        Log.d("DEVLOG","AQUI0");
        clientesDAO cli= new clientesDAO(getBaseContext());
        setListAdapter(new clienteAdapter(getBaseContext(),cli.getAll(nome)));

        lsw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {

                // The cast holds only while clienteAdapter returns clienteDTO objects from
                // getItem.
                clienteDTO cliente = (clienteDTO)parent.getItemAtPosition(position);

                Intent intent = new Intent(getBaseContext(), Lista_Cliente.class);
                intent.putExtra("NOMECLIENTE",cliente.getCLN_NOME());
                intent.putExtra("CODIGOCLIENTE",cliente.get_ID());


                // The intent is never started. Its target class is irrelevant, and it only carries
                // the extras back with result code 1.
                setResult(1, intent);
                finish();

            }
        });

    }
}
