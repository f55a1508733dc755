/*
 * Handles a whistle item: each use looks for walkers in a box built from the player's bounds with
 * 4.0 on each axis, acts on at most one of them, then plays a sheep sound and spends one point of
 * durability. Walkers are taken in list order. A one-in-three roll on an unflagged walker flags
 * it, drops the pitch to 0 and ends the search. A flagged walker is skipped. Otherwise the walker
 * is removed and a sheep is put in its place. The roll, the particles and the pitch all draw from
 * the same field_77697_d generator.
 */
package _jx.SoD.item;

import _jx.SoD.entity.EntityWalker;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * ホイッスルは 吹くと近くのWalkerを一体、普通のヒツジに変える
 * 確率でフラグを立てるだけで終わることがあり、フラグが立ったWalkerはヒツジに変えない
 */
public class ItemSheepWhistle extends Item{
    public ItemSheepWhistle()
    {
        this.func_77656_e(100);
    }
    public ItemStack func_77659_a(ItemStack ist , World world , EntityPlayer player){
        AxisAlignedBB AABBWhistle=player.field_70121_D.func_72314_b(4.0D, 4.0D, 4.0D);
        @SuppressWarnings("unchecked")
        List<EntityWalker>list=world.func_72872_a(EntityWalker.class, AABBWhistle);
        // The pitch is drawn before the search so a normal use plays near 1.0; only the flagging
        // branch overrides it.
        float pitch=this.getSoundPitch();
        if(list!=null&&!list.isEmpty()){
            Iterator<EntityWalker>iter=list.iterator();
            while(iter.hasNext()){
                EntityWalker eW=iter.next();
                //フラグが立ってなかったら確率で立てる
                if(field_77697_d.nextInt(3)==0&&!eW.getWhistleFlag()){
                    eW.setWhistleFlag(true);
                    this.spawnParticle(world, eW);
                    pitch=0.0F;
                    break;//フラグを立てたらループを抜ける
                }
                //フラグが立ってたら処理しない
                if(eW.getWhistleFlag())
                    continue;

                this.spawnParticle(world, eW);
                eW.func_70106_y();
                //新たなヒツジ
                EntitySheep esheep=new EntitySheep(world);
                // The sheep takes the walker's position, yaw and pitch, so it stands where the
                // walker stood.
                esheep.func_70080_a(eW.field_70165_t, eW.field_70163_u, eW.field_70161_v, eW.field_70177_z,eW.field_70125_A );
                // The walker is removed on both sides, but the sheep is added only on the server.
                if(!world.field_72995_K)
                    world.func_72838_d(esheep);

                break;//eW が複数いた場合でも一回でこのループは破る
            }
        }

        //音…
        world.func_72956_a(player, "mob.sheep.say", 1.5F, pitch);
        // Durability is spent on every use, even when no walker was in range.
        ist.func_77972_a(1, player);

        return ist;
    }
    private void spawnParticle(World world,EntityLivingBase elb){
        // Each of the 15 particles drifts by a Gaussian amount scaled by 0.02 and starts up to one
        // block off in x and z, and up to field_70131_O times a random fraction above the entity
        // in y.
        for(int i=0;i<15;i++){
            double motionX = this.field_77697_d.nextGaussian() * 0.02D;
            double motionY = this.field_77697_d.nextGaussian() * 0.02D;
            double motionZ = this.field_77697_d.nextGaussian() * 0.02D;
            world.func_72869_a("happyVillager",
                    (float)elb.field_70165_t + this.field_77697_d.nextFloat(),
                    elb.field_70163_u +(double) this.field_77697_d.nextFloat() * elb.field_70131_O,
                    (float)elb.field_70161_v + this.field_77697_d.nextFloat(),
                    motionX, motionY, motionZ);}
    }
    protected float getSoundPitch(){
        // The difference of two uniform draws lies between -1 and 1, so the pitch falls between
        // 0.8 and 1.2 and clusters near 1.0.
        return (this.field_77697_d.nextFloat() - this.field_77697_d.nextFloat()) * 0.2F + 1.0F;
    }
    @SideOnly(Side.CLIENT)
    public boolean func_77662_d(){
        return true;
    }
}
