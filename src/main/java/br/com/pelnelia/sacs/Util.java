package br.com.pelnelia.sacs;

import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Util {

	public Util() {
		// as telas chamam o servidor na thread principal
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
	}

	// le o texto da URL (ISO-8859-1); em caso de erro devolve o que foi lido, vazio se nada
	public String readHttp(String url) {
		StringBuilder sb = new StringBuilder();
		try {
			HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
			http.setConnectTimeout(1500);
			BufferedReader reader = new BufferedReader(new InputStreamReader(http.getInputStream(), "iso-8859-1"));
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append("\n");
			}
			reader.close();
		} catch (Exception e) {
			Log.d("readHttp", String.valueOf(e.getMessage()));
		}
		return sb.toString();
	}
}
