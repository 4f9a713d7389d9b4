package br.com.pelnelia.sacs;


public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int fund=0x7f020000;
        public static final int fundb=0x7f020001;
        public static final int fundv=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int ok=0x7f020004;
    }
    public static final class id {
        public static final int Button01=0x7f070017;
        public static final int EditText01=0x7f070011;
        public static final int EditText02=0x7f070012;
        public static final int EditText03=0x7f070013;
        public static final int LinearLayout1=0x7f070015;
        public static final int RadioGroup01=0x7f070005;
        public static final int RelativeLayout1=0x7f070006;
        public static final int RelativeLayout2=0x7f070008;
        public static final int TextView01=0x7f070002;
        public static final int TextView02=0x7f070004;
        public static final int TextView03=0x7f070009;
        public static final int TextView04=0x7f07000e;
        public static final int TextView05=0x7f07000a;
        public static final int TextView06=0x7f07000b;
        public static final int TextView07=0x7f070010;
        public static final int TextView08=0x7f07000d;
        public static final int TextView09=0x7f07000c;
        public static final int TextView10=0x7f07000f;
        public static final int button=0x7f070016;
        public static final int button2=0x7f070018;
        public static final int imageView1=0x7f070014;
        public static final int menu_settings=0x7f070019;
        public static final int radioGroup1=0x7f070003;
        public static final int scrollView1=0x7f070007;
        public static final int textView1=0x7f070000;
        public static final int textView2=0x7f070001;
    }
    public static final class layout {
        public static final int activity_config=0x7f030000;
        public static final int activity_frm_clientes=0x7f030001;
        public static final int activity_frm_itens=0x7f030002;
        public static final int activity_frm_itens2=0x7f030003;
        public static final int activity_frm_venda=0x7f030004;
        public static final int activity_main=0x7f030005;
        public static final int activity_relvenda=0x7f030006;
        public static final int activity_sincro=0x7f030007;
        public static final int model_clientes=0x7f030008;
        public static final int model_clientes1=0x7f030009;
        public static final int model_pedido10=0x7f03000a;
        public static final int model_pedido101=0x7f03000b;
        public static final int model_pedidos=0x7f03000c;
        public static final int model_produtos=0x7f03000d;
        public static final int model_produtos1=0x7f03000e;
        public static final int model_vendas=0x7f03000f;
        public static final int model_vendas1=0x7f030010;
        public static final int model_vendasitens=0x7f030011;
        public static final int model_vendasitens1=0x7f030012;
    }
    public static final class menu {
        public static final int activity_config=0x7f060000;
        public static final int activity_frm_clientes=0x7f060001;
        public static final int activity_frm_itens=0x7f060002;
        public static final int activity_frm_venda=0x7f060003;
        public static final int activity_lista__produtos=0x7f060004;
        public static final int activity_lista_cli=0x7f060005;
        public static final int activity_main=0x7f060006;
        public static final int activity_sincro=0x7f060007;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello_world=0x7f040001;
        public static final int menu_settings=0x7f040002;
        public static final int title_activity_config=0x7f040003;
        public static final int title_activity_frm_clientes=0x7f040004;
        public static final int title_activity_frm_itens=0x7f040005;
        public static final int title_activity_frm_itens2=0x7f040006;
        public static final int title_activity_frm_venda=0x7f040007;
        public static final int title_activity_lista__produtos=0x7f040008;
        public static final int title_activity_lista_cli=0x7f040009;
        public static final int title_activity_sincro=0x7f04000a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
    public static final class frmConfig {
        public static final int btnsalvar=0x7f080009;
        public static final int chqcon=0x7f080002;
        public static final int chqvisita=0x7f080003;
        public static final int desc1=0x7f080006;
        public static final int desc2=0x7f080007;
        public static final int desc3=0x7f080008;
        public static final int edturl=0x7f080000;
        public static final int edtvend=0x7f080001;
        public static final int pesq1=0x7f080004;
        public static final int pesq2=0x7f080005;
    }
    public static final class FrmClientes {
        public static final int btnincluir=0x7f090007;
        public static final int edtbairro=0x7f09000b;
        public static final int edtcep=0x7f090003;
        public static final int edtcidade=0x7f090005;
        public static final int edtcnpj=0x7f090002;
        public static final int edtemail=0x7f090009;
        public static final int edtende=0x7f090004;
        public static final int edtfone=0x7f09000c;
        public static final int edtie=0x7f090008;
        public static final int edtnome=0x7f090001;
        public static final int edtobs=0x7f09000a;
        public static final int edtuf=0x7f090006;
        public static final int textView1=0x7f090000;
    }
    public static final class FrmItem {
        public static final int btnCodigo=0x7f0a000a;
        public static final int btnInc=0x7f0a000e;
        public static final int btnLimpa=0x7f0a000b;
        public static final int btnfull=0x7f0a0009;
        public static final int btnmais=0x7f0a0007;
        public static final int btnmenos=0x7f0a0002;
        public static final int edtCodigo=0x7f0a0001;
        public static final int edtNome=0x7f0a0008;
        public static final int edtQtde=0x7f0a0003;
        public static final int edtTotal=0x7f0a0000;
        public static final int edtdesc=0x7f0a0006;
        public static final int edtobs=0x7f0a0005;
        public static final int edtvlrunit=0x7f0a000c;
        public static final int lblres=0x7f0a0004;
        public static final int lbtsub=0x7f0a000d;
    }
    public static final class FrmItemResumo {
        public static final int btnInc=0x7f0c0001;
        public static final int btnmais=0x7f0c000b;
        public static final int btnmenos=0x7f0c0007;
        public static final int edtCodigo=0x7f0c000d;
        public static final int edtQtde=0x7f0c000a;
        public static final int edtTotal=0x7f0c0000;
        public static final int edtcomissao=0x7f0c0005;
        public static final int edtobs=0x7f0c0008;
        public static final int edtqtde=0x7f0c000c;
        public static final int edtsub=0x7f0c0004;
        public static final int edttotal=0x7f0c0003;
        public static final int lblres=0x7f0c0006;
        public static final int lbtsub=0x7f0c0009;
        public static final int lstitens=0x7f0c0002;
    }
    public static final class FrmItens {
        public static final int lstitens=0x7f0b0000;
    }
    public static final class FrmSincro {
        public static final int btnClientes=0x7f100005;
        public static final int btnClinovo=0x7f100006;
        public static final int btnGeral=0x7f100001;
        public static final int btnPedidos=0x7f100003;
        public static final int btnProd=0x7f100004;
        public static final int btnVendedores=0x7f100002;
        public static final int btnanalise=0x7f100007;
        public static final int fundo=0x7f100000;
    }
    public static final class frmPrincipal {
        public static final int btnSincronia=0x7f0e0001;
        public static final int btnVenda=0x7f0e0000;
        public static final int btncliente=0x7f0e0003;
        public static final int btnconfig=0x7f0e0002;
    }
    public static final class frmVenda {
        public static final int cbxVendedor=0x7f0d0000;
        public static final int edtCodCliente=0x7f0d0004;
        public static final int edtNomeCliente=0x7f0d0002;
        public static final int edtvend=0x7f0d0005;
        public static final int lblCliente=0x7f0d0001;
        public static final int lbldata=0x7f0d0006;
        public static final int lstPedido=0x7f0d0003;
    }
    public static final class frmModelPedido {
        public static final int lblFone=0x7f130004;
        public static final int lblNome=0x7f130001;
        public static final int lblcodigo=0x7f130002;
        public static final int lbldata=0x7f130003;
        public static final int lbltotal=0x7f130000;
    }
    public static final class frmmodelcliente {
        public static final int lblCnpj=0x7f110002;
        public static final int lblFone=0x7f110003;
        public static final int lblNome=0x7f110000;
        public static final int lblNomeFantasia=0x7f110001;
        public static final int lblcidade=0x7f110005;
        public static final int lblende=0x7f110004;
        public static final int lblpag=0x7f110007;
        public static final int lbluf=0x7f110006;
    }
    public static final class frmmodelpedido10 {
        public static final int lblStatus=0x7f120003;
        public static final int lbldata=0x7f120001;
        public static final int lbltot=0x7f120002;
        public static final int lblvende=0x7f120000;
    }
    public static final class frmmodelproduto {
        public static final int lblNome=0x7f140000;
        public static final int lblean=0x7f140003;
        public static final int lblestq=0x7f140001;
        public static final int lblvlr=0x7f140002;
    }
    public static final class frmmodelvendas {
        public static final int lblStatus=0x7f150000;
        public static final int lbldata=0x7f150004;
        public static final int lbltot=0x7f150003;
        public static final int lblvende=0x7f150001;
        public static final int lblvendedor=0x7f150002;
    }
    public static final class frmmodelvendasitens {
        public static final int lblStatus=0x7f160000;
        public static final int lblqtde=0x7f160001;
        public static final int lblvalor=0x7f160003;
        public static final int lblvalort=0x7f160002;
    }
    public static final class frmrelvenda {
        public static final int btnPesqCli=0x7f0f0005;
        public static final int btnconsultar=0x7f0f0006;
        public static final int cbxVendedor=0x7f0f0004;
        public static final int edtCodCliente=0x7f0f0000;
        public static final int edtNomeCliente=0x7f0f0003;
        public static final int edtdtf=0x7f0f0002;
        public static final int edtdti=0x7f0f0001;
    }
}
