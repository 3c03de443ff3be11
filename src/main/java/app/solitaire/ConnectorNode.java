/*
 * Pooled node backed by a RegistryPool built around itself; getPool returns the inherited pool
 * cast to that type.
 */
package app.solitaire;

import pool.AbstractPool;
import pool.RegistryPool;

public final class ConnectorNode extends PooledNode {
   public ConnectorNode(DexSectionType type, Row children) {
      super(type, children);
   }

   @Override
   public final AbstractPool createPool() {
      return new RegistryPool(this);
   }

   @Override
   public final AbstractPool getPool() {
      return (RegistryPool)super.getPool();
   }
}
