/*
 * Registers a new client in the local database. onCreate stores the "NOVO" intent extra,
 * defaulting to "0" when it is missing. IncluirClienteClick requires every field except the
 * observation to be non-blank, then inserts an uppercased record whose id is one above the current
 * maximum. After a save, a screen opened with NOVO "1" returns to its caller; otherwise it stays
 * open for the next client.
 */
package br.com.pelnelia.sacs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import br.com.pelnelia.sacs.DAO.clientesDAO;
import br.com.pelnelia.sacs.DTO.clienteDTO;

import java.util.Locale;

public class FrmClientes extends Activity {
	
	private String novo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frm_clientes);
		setTitle("Cadastro de Cliente");
		// The default locale is set for the whole process, so the argument-less toUpperCase calls
		// in IncluirClienteClick follow English casing rules.
		Locale.setDefault(Locale.ENGLISH);
		novo="0";
		try{
		// getStringExtra gives null when the extra is absent, which the check below turns into
		// "0"; only "1" makes the screen close after saving.
		novo = getIntent().getStringExtra("NOVO");
		} catch (Exception e){
			novo ="0";
		}
		if (novo ==null){
			novo ="0";
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_frm_clientes, menu);
		return true;
	}
	
	public void IncluirClienteClick( View v){
		
		EditText nomecliente = (EditText) findViewById(R.FrmClientes.edtnome);
		EditText ende = (EditText) findViewById(R.FrmClientes.edtende);
		EditText fone = (EditText) findViewById(R.FrmClientes.edtfone);
		EditText cnpj = (EditText) findViewById(R.FrmClientes.edtcnpj);
		EditText cidade = (EditText) findViewById(R.FrmClientes.edtcidade);
		EditText uf = (EditText) findViewById(R.FrmClientes.edtuf);
		EditText cep = (EditText) findViewById(R.FrmClientes.edtcep);
		EditText bairro = (EditText) findViewById(R.FrmClientes.edtbairro);
		EditText email = (EditText) findViewById(R.FrmClientes.edtemail);
		EditText ie = (EditText) findViewById(R.FrmClientes.edtie);
		EditText obs = (EditText) findViewById(R.FrmClientes.edtobs);
		
		
		
		// Each blank required field shows its own toast, so several messages can stack; obs is the
		// only optional field.
		Boolean valida = true;
		
		
		if (cidade.getText().toString().trim().equals("")) {
			Toast.makeText(getBaseContext(),
					"Cidade Invalido!", Toast.LENGTH_LONG)
					.show();
			valida = false;
		}
		if (uf.getText().toString().trim().equals("")) {
			Toast.makeText(getBaseContext(),
					"UF Invalido!",Toast.LENGTH_LONG)
					.show();
			valida = false;
		}
		if (cep.getText().toString().trim().equals("")) {
			Toast.makeText(getBaseContext(),
					"CEP Invalido!",Toast.LENGTH_LONG)
					.show();
			valida = false;
		}
		if (bairro.getText().toString().trim().equals("")) {
			Toast.makeText(getBaseContext(),
					"Bairro Invalido!", Toast.LENGTH_LONG)
					.show();
			valida = false;
		}
		if (email.getText().toString().trim().equals("")) {
			Toast.makeText(getBaseContext(),
					"E-mail Invalido!", Toast.LENGTH_LONG)
					.show();
			valida = false;
		}
		
		if (ie.getText().toString().trim().equals("")) {
			Toast.makeText(getBaseContext(),
					"IE Invalido!", Toast.LENGTH_LONG)
					.show();
			valida = false;
		}
		
		if (nomecliente.getText().toString().trim().equals("")) {
			Toast.makeText(getBaseContext(),
					"Nome Cliente Invalido!", Toast.LENGTH_LONG)
					.show();
			valida = false;
		}
		
		if (cnpj.getText().toString().trim().equals("")) {
			Toast.makeText(getBaseContext(),
					"Cnpj/Cpf Invalido!", Toast.LENGTH_LONG)
					.show();
			valida = false;
		}
		
		if (fone.getText().toString().trim().equals("")) {
			Toast.makeText(getBaseContext(),
					"Fone Invalido!", Toast.LENGTH_LONG)
					.show();
			valida = false;
		}
		if (ende.getText().toString().trim().equals("")) {
			Toast.makeText(getBaseContext(),
					"Endere\u0437o Invalido!", Toast.LENGTH_LONG)
					.show();
			valida = false;
		}
		
		
		if (valida) {
			clientesDAO dao = new clientesDAO(getBaseContext());
			clienteDTO dto = new clienteDTO();
			clientesDAO dao1 = new clientesDAO(getBaseContext());
			// The new id is the current maximum plus one, for example 41 becomes 42; a second DAO
			// instance is used only for this lookup.
			dto.set_ID(dao1.getmaxId().get_ID()+1);
			// The name gets a "NOVO- " prefix while the trade name does not, so "loja azul" is
			// stored as "NOVO- LOJA AZUL" and "LOJA AZUL".
			dto.setCLN_NOME("NOVO- "+nomecliente.getText().toString().toUpperCase());
			dto.setCLN_FANTASIA(nomecliente.getText().toString().toUpperCase());
			dto.setCLN_ENDERECO(ende.getText().toString().toUpperCase());
			dto.setCLN_CNPJ(cnpj.getText().toString().toUpperCase());
			dto.setCLN_FONE(fone.getText().toString().toUpperCase());
			dto.setCLN_CIDADE(cidade.getText().toString().toUpperCase());
			dto.setCLN_UF(uf.getText().toString().toUpperCase());
			dto.setCLN_CEP(cep.getText().toString().toUpperCase());
			dto.setCLN_BAIRRO(bairro.getText().toString().toUpperCase());
			dto.setCLN_EMAIL(email.getText().toString().toUpperCase());
			dto.setCLN_IE(ie.getText().toString().toUpperCase());
			dto.setCLN_OBS(obs.getText().toString().toUpperCase());
			// Every record inserted from this screen gets status "N".
			dto.setCLN_STATUS("N");
			dao.insert(dto);
			// All fields are cleared after the insert so a repeated tap cannot save the same
			// client twice.
			fone.setText("");
			nomecliente.setText("");
			ende.setText("");
			cnpj.setText("");
			cidade.setText("");
			uf.setText("");
			cep.setText("");
			bairro.setText("");
			email.setText("");
			ie.setText("");
			obs.setText("");
			
			if (novo.trim().equals("1")){
				 
				// Sends result code 1 with the launching intent, extended with NOVO2 = "4", back
				// to the caller and closes.
				setResult(1, getIntent().putExtra("NOVO2", "4"));			  
					finish();
			} else {
				// When the screen was not opened for a single new client, focus returns to the
				// name field for the next entry.
				nomecliente.setFocusable(true);
				nomecliente.requestFocus();
			}
			
		}
	}

}
